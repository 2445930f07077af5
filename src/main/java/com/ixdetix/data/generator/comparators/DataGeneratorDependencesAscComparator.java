/*
 * Orders DataGenerator instances so that each sorts after the generators named in its dependence
 * list, matching classes by canonical name rather than by Class identity. compare returns 0 for
 * the same generator class and throws DataGeneratorException on mutual dependence. It returns 1
 * when o1 depends on o2, -1 for the reverse, and 0 when neither names the other.
 */
package com.ixdetix.data.generator.comparators;

import com.ixdetix.data.generator.exceptions.DataGeneratorException;
import com.ixdetix.data.generator.interfaces.DataGenerator;

import java.util.Comparator;

import org.apache.log4j.Logger;

public class DataGeneratorDependencesAscComparator implements Comparator<DataGenerator> {
	
	private static final Logger LOGGER = Logger.getLogger(DataGeneratorDependencesAscComparator.class);

	@Override
	public int compare(DataGenerator o1, DataGenerator o2) {
		int result = 0;
		
		// Compared by the canonical name of the generator class, so two instances of one generator
		// class compare equal. Generators must be named classes, since anonymous and local classes
		// have no canonical name.
		if(o1.thisDataGeneratorClass().getCanonicalName().equals(o2.thisDataGeneratorClass().getCanonicalName())) {
			result = 0;
			return result;
		}
		
		boolean firstDependsOnSecond = dependsOn(o1, o2);
		
		boolean secondDependsOnFirst = dependsOn(o2, o1);
		
		if(firstDependsOnSecond && secondDependsOnFirst) {
			// Messages use the simple name of each instance's runtime class, not
			// thisDataGeneratorClass.
			String errorMessage = new StringBuilder(
				"Cycle dependence between [").
				append(o2.getClass().getSimpleName()).
				append("] and [").
				append(o1.getClass().getSimpleName()).
				append("].").toString();
			
			LOGGER.error(errorMessage);
			
			throw new DataGeneratorException(errorMessage);
		}
		else if(firstDependsOnSecond) {
			LOGGER.info(o1.getClass().getSimpleName() + " depends on " + o2.getClass().getSimpleName());
			
			// Example: if generator A lists B, compare(A, B) is 1, so an ascending sort puts B
			// before A.
			result = 1;
		} 
		else if(secondDependsOnFirst) {
			LOGGER.info(o2.getClass().getSimpleName() + " depends on " + o1.getClass().getSimpleName());
			
			result = -1;
		}
		else {
			LOGGER.info(o2.getClass().getSimpleName() + " independent " + o1.getClass().getSimpleName());
			
			result = 0;
		}
		
		return result;
	}
	
	
	
	private boolean dependsOn(DataGenerator dataGenerator, DataGenerator otherDataGenerator) {
		Class[] dependences = dataGenerator.getDependencesGenerators();
		
		boolean dependsOn = false;
		
		// A null or empty list depends on nothing. Matching by canonical name also matches the
		// same class loaded by a different class loader.
		if(dependences != null && dependences.length > 0) {
			for(Class<? extends DataGenerator> dataGeneratorClass : dependences) {
				if(otherDataGenerator.thisDataGeneratorClass().getCanonicalName().equals(dataGeneratorClass.getCanonicalName())) {
					dependsOn = true;
					break;
				}
			}
		}
		
		return dependsOn;
	}
}
