package com.ixdetix.data.generator.checkers.impl;

import com.ixdetix.data.generator.checkers.DataGeneratorChecker;
import com.ixdetix.data.generator.exceptions.DataGeneratorCheckerException;
import com.ixdetix.data.generator.exceptions.DataGeneratorException;
import com.ixdetix.data.generator.interfaces.DataGenerator;
import com.ixdetix.data.generator.repository.DataGeneratorRepository;

/**
 * Inverse dependencies compare two dataGenerators A and B if is EXPLICITLY EXPRESED!.<br/><br/>
 * It is not possible (in the same time):<br/>
 * 
 * <blockquote>
 * 		A depends of dataGeneratorClass B and B depends of dataGeneratorClass A<br/>
 * </blockquote>
 * 
 * Note: This checker do not checks indirect dependencies.
 * 
 * 
 */
public class InverseDependenceDataGeneratorChecker implements DataGeneratorChecker {

	@Override
	public void checkDataGenerator(DataGenerator dataGenerator, DataGeneratorRepository dataGeneratorRepository)
			throws DataGeneratorException {

		@SuppressWarnings("unchecked")
		Class<? extends DataGenerator>[] dependencesGeneratorsClasses = dataGenerator.getDependencesGenerators();
		
		// A null dependency array counts as having no dependencies, so the check passes.
		if(dependencesGeneratorsClasses == null) {
			return;
		}
		
		for(Class<? extends DataGenerator> dependenceGeneratorClass : dependencesGeneratorsClasses) {
			
			// For each declared dependency B, the check fails if the repository lists this
			// generator among B's dependencies.
			if(dependsOnDependencies(dependenceGeneratorClass, dataGenerator, dataGeneratorRepository)) {
				throw new DataGeneratorCheckerException("Data generator class ["+dataGenerator.getClass()+"] has"
						+ " an inverse dependence with data generator class ["+dependenceGeneratorClass+"]");
			}
		}
		
	}

	@SuppressWarnings("unchecked")
	private boolean dependsOnDependencies(Class<? extends DataGenerator> dataGeneratorClassDependenceOn, 
			DataGenerator dataGeneratorDepender, DataGeneratorRepository dataGeneratorRepository) {
		
		// Only direct dependencies are looked at. A cycle through a third generator is not found
		// here.
		DataGenerator[] currentDependences = dataGeneratorRepository.getDependenciesFor(dataGeneratorClassDependenceOn);
		
		if(currentDependences == null || currentDependences.length <= 0) {
			return false;
		}
		
		for(DataGenerator currentDependence : currentDependences) {
			
			// Compares thisDataGeneratorClass() on both sides, not getClass().
			if(currentDependence.thisDataGeneratorClass().equals(dataGeneratorDepender.thisDataGeneratorClass())) {
				return true;
			}
		}
		
		return false;
	}
}
