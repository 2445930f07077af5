/*
 * Contract for a runner that holds data generators and checkers, orders the generators by their
 * declared dependencies and generates data through a DAOFactory. Callers register generators or
 * generator classes, supply the factory, then ask for generation of everything or of one data
 * class.
 */
package com.ixdetix.data.generator.base;

import com.ixdetix.dao.generic.factory.DAOFactory;
import com.ixdetix.data.generator.checkers.DataGeneratorChecker;
import com.ixdetix.data.generator.interfaces.DataGenerator;

import java.util.Collection;
import java.util.List;

public interface DataGeneratorRunner {

	public <T> Collection<T> generateData();
	/**
	 * T only names the data class asked for. H, the element type of the result, is chosen by the
	 * caller and is not tied to T by this signature.
	 */
	public <T, H> Collection<H> generateDataFor(Class<T> dataClass);
	public void finalizeGenerator();

	public void addDataGeneratorChecker(DataGeneratorChecker checker);
	public void addDataGeneratorCheckers(Collection<DataGeneratorChecker> checkers);
	public void removeDataGeneratorChecker(DataGeneratorChecker checker);
	public void containsDataGeneratorChecker(DataGeneratorChecker checker);

	public DAOFactory getDaoFactory();
	public void setDaoFactory(DAOFactory daoFactory);

	public void addDataGeneratorClass(Class<? extends DataGenerator> dataGeneratorClass);
	public void addDataGenerator(DataGenerator dataGenerator);
	public boolean removeDataGeneratorClass(Class<? extends DataGenerator> dataGeneratorClass);
	public boolean containsDataGeneratorClass(Class<? extends DataGenerator> dataGeneratorClass);
	public void clearDataGenerators();

	/**
	 * The data the generator generated in the last run.
	 */
	public Collection<Object> getDataGeneratedFor(Class<? extends DataGenerator> dataGeneratorClass);

	/**
	 * The data class generators in the order they generate.
	 */
	public List<? extends DataClassGenerator> prepareDependenciesOrdered();
	/**
	 * Both parameters share the same bound T, so the dependency array must be typed with the same
	 * generator type as the single class.
	 */
	public <T extends DataGenerator> boolean areDependenciesBeforeThat(Class<T> dependence, Class<T>[] itsDependencies);
	/**
	 * The result is a list of generator classes for the given dependency, as opposed to the
	 * boolean check above.
	 */
	public <T extends DataGenerator> List<Class<? extends DataGenerator>> dependenciesBeforeThat(Class<T> dependency);

}
