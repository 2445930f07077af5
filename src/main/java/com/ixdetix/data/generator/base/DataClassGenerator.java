/*
 * Wraps one DataGenerator so a runner can run it and query its dependencies. generateData lets the
 * generator fill a fresh list, persists each element through the generator's generic DAO and keeps
 * the list for later reads. The dependency methods compare the generator's declared dependency
 * classes by exact Class equality. The name methods build labels from the generator's own class
 * and from the class it reports through getDataGeneratorClass.
 */
package com.ixdetix.data.generator.base;

import com.ixdetix.dao.generic.factory.DAOFactory;
import com.ixdetix.data.generator.exceptions.DataGeneratorException;
import com.ixdetix.data.generator.interfaces.DataGenerator;

import java.util.ArrayList;
import java.util.Collection;

import org.apache.log4j.Logger;

public class DataClassGenerator{
	
	private static final Logger LOGGER = Logger.getLogger(DataClassGenerator.class);
	
	private DataGenerator dataGenerator;
	/**
	 * This is null until generateData first runs, and each run replaces it with a new list, so
	 * results from an earlier run are not kept.
	 */
	private Collection<Object> dataGenerated;
	
	public DataClassGenerator(DataGenerator dataGenerator){
		this.dataGenerator = dataGenerator;
	}
	
	public DataGenerator getDataGenerator() {
		return dataGenerator;
	}
	
	public Collection<Object> getDataGenerated() {
		return dataGenerated;
	}
	
	/**
	 * Exceptions thrown while the generator fills the list are not caught here. Only failures in
	 * persist are wrapped in DataGeneratorException, and the loop stops at the first one. The cast
	 * to Collection<T> is unchecked.
	 */
	@SuppressWarnings("unchecked")
	public <T> Collection<T> generateData(DAOFactory daoFactory){
		this.dataGenerated = new ArrayList<Object>();
		this.dataGenerator.generateData(this.dataGenerated, daoFactory);
		try{
			for (Object o : this.dataGenerated){
				this.dataGenerator.getGenericDAO().persist(o);
			}
		} catch (Exception e){
			throw new DataGeneratorException("An error occurred persisting data.", e);
		}
		return (Collection<T>) this.dataGenerated;
	}

	public Class<? extends DataGenerator>[] getDependencies(){
		return this.dataGenerator.getDependencesGenerators();
	}
	
	public boolean isForDataGenerator(Class<? extends DataGenerator> dependencyClass){
		return this.getDataGeneratorClass().equals(dependencyClass);
	}
	
	@SuppressWarnings("unchecked")
	public Class<? extends DataGenerator> getDataGeneratorClass(){
		return (Class<? extends DataGenerator>) this.getDataGenerator().thisDataGeneratorClass();
	}
	
	public boolean dependsOn(Class<? extends DataGenerator> dataGeneratorClass){
		if (this.hasDependencies() && (this.getDependencies() != null || this.quantityDependencies() > 0)){
			// Each non-matching entry seen before a match logs its own line. With dependencies [A,
			// B] and argument B, one NOT line is logged for A, then the match line, and true is
			// returned.
			for (Class<? extends DataGenerator> dataGeneratorDependencyClass : this.getDependencies()){
				if(dataGeneratorDependencyClass.equals(dataGeneratorClass)){
					LOGGER.info("[" + this.getDataGeneratorClassSimpleName() + "] DEPEDENS on [" + dataGeneratorClass.getSimpleName() + "].");
					return true;
				}
				LOGGER.info("[" + this.getDataGeneratorClassSimpleName() + "] NOT depends on [" + dataGeneratorClass.getSimpleName() + "].");
			}
		}
		return false;
	}
	public int quantityDependencies(){
		// A null dependency array counts as zero, which makes hasDependencies false and makes
		// dependsOn return false without looping.
		return (this.getDependencies() != null) ? this.getDependencies().length : 0;
	}
	
	protected void deleteData(){
		this.getDataGenerator().getGenericDAO().deleteAll();
	}

	public boolean hasDependencies() {
		if(this.quantityDependencies() > 0){
			return true;
		} else {
			return false;
		}

	}
	
	public String getDataGeneratorClassFullCanonicalName(){
		// The format is "<generator canonical name> [<canonical name from
		// getDataGeneratorClass>].", including the trailing period.
		return this.getDataGenerator().thisDataGeneratorClass().getCanonicalName() + " [" + this.getDataGenerator().getDataGeneratorClass().getCanonicalName() + "].";
	}
	
	public String getDataGeneratorClassFullSimpleName(){
		return this.getDataGenerator().thisDataGeneratorClass().getSimpleName() + " [" + this.getDataGenerator().getDataGeneratorClass().getSimpleName() + "].";
	}
	
	public String getDataGeneratorClassSimpleName(){
		return this.getDataGenerator().thisDataGeneratorClass().getSimpleName();
	}
	
	public String getDataGeneratorClassCanonicalName(){
		return this.getDataGenerator().thisDataGeneratorClass().getCanonicalName();
	}
	
	public String getDomainObjectClassName(){
		return this.getDataGenerator().getDataGeneratorClass().getCanonicalName();
	}
	
}
