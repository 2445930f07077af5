package com.ixdetix.data.generator.builders.impl;

import com.ixdetix.dao.generic.factory.DAOFactory;
import com.ixdetix.data.generator.base.DataGeneratorRunner;
import com.ixdetix.data.generator.base.impl.DataGeneratorRunnerImpl;
import com.ixdetix.data.generator.builders.DataGeneratorRunnerBuilder;
import com.ixdetix.data.generator.checkers.DataGeneratorChecker;
import com.ixdetix.data.generator.interfaces.DataGenerator;
import com.ixdetix.data.generator.preProcess.PreProcessStrategy;
import com.ixdetix.data.generator.validators.impl.DataGeneratorClassInheritValidator;

import java.util.Collection;

/**
 * Make a {@link DataGeneratorRunnerImpl} object.
 * 
 */
public class DataGeneratorRunnerImplBuilder extends DataGeneratorRunnerBuilder {

	/**
	 * Runner to get the run existing data namegenerator objects.
	 * 
	 * @see DataGeneratorRunnerImpl
	 */
	private DataGeneratorRunnerImpl dataGeneratorRunnerImpl;
	
	/**
	 * Stays null until setDaoFactory is called. The build passes on whatever value is current at
	 * that moment.
	 */
	private DAOFactory daoFactory;
	
	public DataGeneratorRunnerImplBuilder() {
		super();
		this.dataGeneratorRunnerImpl = new DataGeneratorRunnerImpl();
	}

	
	/**
	 * 
	 * Checkers de los dataGeneratores.
	 * 
	 */
	public DataGeneratorRunnerImplBuilder(Collection<DataGeneratorChecker> dataGeneratorCheckers) {
		super(dataGeneratorCheckers);
		this.dataGeneratorRunnerImpl = new DataGeneratorRunnerImpl();
	}
	
	/**
	 * 
	 * Checkers de los dataGeneratores.
	 * 
	 * Objeto {@link  PreProcessStrategy} para preparar al runner y poder ejecutar los dataGeneratores.
	 * 
	 */
	public DataGeneratorRunnerImplBuilder(
			Collection<DataGeneratorChecker> dataGeneratorCheckers,
			PreProcessStrategy preProcessStrategy) {
		super(dataGeneratorCheckers, preProcessStrategy);
		this.dataGeneratorRunnerImpl = new DataGeneratorRunnerImpl();
	}
	
	/**
	 * Initialize the following validators:<br/>
	 * <blockquote>
	 * 	{@link DataGeneratorClassInheritValidator}<br/>
	 * </blockquote>
	 *
	 */
	@Override
	protected void initializeValidators() {
		// None of this class's constructors calls this method directly.
		super.addDataGeneratorBuilderValidator(new DataGeneratorClassInheritValidator());
	}

	
	/* (non-Javadoc)
	 * @see com.ixdetix.data.generator.builders.DataGeneratorRunnerBuilder#buildDataGeneratorRunner()
	 */
	@Override
	public DataGeneratorRunner buildDataGeneratorRunner() {
		dataGeneratorRunnerImpl.addDataGeneratorCheckers(super.getCheckerRunner().getCheckers());
		dataGeneratorRunnerImpl.setPreProcessStrategy(super.getPreProcessStrategy());
		// The factory is read at build time, so setDaoFactory must be called before
		// buildDataGeneratorRunner for the runner to receive it.
		dataGeneratorRunnerImpl.setDaoFactory(getDaoFactory());
		return dataGeneratorRunnerImpl;
	}

	/**
	 * Adds the class passed as a parameter (dataGeneratorClass), taken as a 
	 * {@link DataGenerator} class, to the {@link DataGeneratorRunnerImpl}.
	 * The class is not validated here.
	 */
	@Override
	public <T> void addDataGeneratorClass(Class<T> dataGeneratorClass) {

		// Generic casts are erased, so this cast is not checked at runtime. A class that does not
		// implement DataGenerator gets through here unchanged.
		@SuppressWarnings("unchecked")
		Class<? extends DataGenerator> dataGeneratorClassCasted = (Class<? extends DataGenerator>) dataGeneratorClass;
		
		// The runner receives the class itself. Creating the instance is left to the runner.
		dataGeneratorRunnerImpl.addDataGeneratorClass(dataGeneratorClassCasted);
	}

	public DAOFactory getDaoFactory() {
		return daoFactory;
	}

	public void setDaoFactory(DAOFactory daoFactory) {
		this.daoFactory = daoFactory;
	}

}
