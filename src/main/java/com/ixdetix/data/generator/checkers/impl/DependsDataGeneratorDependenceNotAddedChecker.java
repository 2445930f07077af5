package com.ixdetix.data.generator.checkers.impl;

import com.ixdetix.data.generator.checkers.DataGeneratorChecker;
import com.ixdetix.data.generator.exceptions.DataGeneratorException;
import com.ixdetix.data.generator.interfaces.DataGenerator;
import com.ixdetix.data.generator.repository.DataGeneratorRepository;

import java.util.ArrayList;
import java.util.List;

public class DependsDataGeneratorDependenceNotAddedChecker implements DataGeneratorChecker {

	/**
	 * Check that the dependencies of the given dataGeneratorToCheck are found among the
	 * dependencies of the repository, otherwise throws a {@link DataGeneratorException}.
	 * 
	 * @param dataGeneratorToCheck
	 * @param dataGeneratorRepository
	 * 
	 * @throws DataGeneratorException if some dependencies were not found.
	 * 
	 * @see DataGeneratorChecker#checkDataGenerator(DataGenerator, DataGeneratorRepository)
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public void checkDataGenerator(DataGenerator dataGeneratorToCheck, DataGeneratorRepository dataGeneratorRepository) throws DataGeneratorException {

		// The dependencies are looked up in the repository by this generator's own class.
		DataGenerator[] dataGeneratorDependencies = dataGeneratorRepository.getDependenciesFor((Class<? extends DataGenerator>) dataGeneratorToCheck.thisDataGeneratorClass());
		
		// With no dependencies, or an empty repository, the check passes without comparing
		// anything.
		if(dataGeneratorDependencies == null || dataGeneratorDependencies.length <= 0 || dataGeneratorRepository.size() <= 0) {
			return;
		}

		for(DataGenerator dataGeneratorDependency : dataGeneratorDependencies) {
			
			// Each dependency must be a registered generator: one whose generator class is the
			// dependency's.
			boolean dependencyAdded = false;
			DataGenerator[] dependencies = dataGeneratorRepository.getDependencies();
			
			for(DataGenerator dependency : dependencies) {
				// Existe la dependencia.
				if(dataGeneratorDependency.thisDataGeneratorClass().equals(dependency.thisDataGeneratorClass())) {
					dependencyAdded = true;
				} 
			}
			
			if(!dependencyAdded) {
				throw new DataGeneratorException("Some dependencies for data generator class ["
					+dataGeneratorToCheck.thisDataGeneratorClass()+"] was not found: ["+dataGeneratorDependency.thisDataGeneratorClass()+"].");
			}
			
		}
	}
	
	/**
	 * Get the data generators of the given array that declare the class of the given
	 * data generator as one of their dependences.
	 * 
	 * @param dataGeneratorDependences
	 * @return
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	private <T> DataGenerator[] getDependenciesFor(DataGenerator dataGenerator, DataGenerator[] dataGeneratorDependences) {
		
		List<DataGenerator> dataConstraintsClassesListDependencies = new ArrayList<DataGenerator>();
		 
		// Null or empty input yields an empty array, never null.
		if(dataGeneratorDependences == null || dataGeneratorDependences.length <= 0) {
			return dataConstraintsClassesListDependencies.toArray(new DataGenerator[dataConstraintsClassesListDependencies.size()]);
		}
		
		
		for(DataGenerator dependence : dataGeneratorDependences) {
			
			Class[] dependenceGeneratorClasses = dependence.getDependencesGenerators();
			
			for(Class<?> dependenceClass : dependenceGeneratorClasses) {
				
				if(dependenceClass.equals(dataGenerator.thisDataGeneratorClass())) {
					dataConstraintsClassesListDependencies.add(dependence);
				}
				
			}
				
		}
		
		return dataConstraintsClassesListDependencies.toArray(new DataGenerator[dataConstraintsClassesListDependencies.size()]);
	}
}
