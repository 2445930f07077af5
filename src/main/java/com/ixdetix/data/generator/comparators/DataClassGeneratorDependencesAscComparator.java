/*
 * Orders DataClassGenerator wrappers so that a generator sorts after every generator it lists as a
 * dependence. compare first treats two wrappers with equal data generator classes as equal. It
 * then checks dependence both ways through dependsOn, which matches the first generator's
 * dependence list against the other's thisDataGeneratorClass. Mutual dependence throws
 * DataGeneratorException, and every comparison is logged.
 */
package com.ixdetix.data.generator.comparators;

import com.ixdetix.data.generator.base.DataClassGenerator;
import com.ixdetix.data.generator.exceptions.DataGeneratorException;
import com.ixdetix.data.generator.interfaces.DataGenerator;

import java.util.Comparator;

import org.apache.log4j.Logger;

public class DataClassGeneratorDependencesAscComparator implements Comparator<DataClassGenerator> {

	private static final Logger LOGGER = Logger.getLogger(DataClassGeneratorDependencesAscComparator.class);
	
	@Override
	public int compare(DataClassGenerator o1, DataClassGenerator o2) {
		int result = 0;
		
		// Equality here uses getDataGeneratorClass, while the dependence checks below use
		// thisDataGeneratorClass.
		if(o1.getDataGeneratorClass().equals(o2.getDataGeneratorClass())) {
			result = 0;
			
			LOGGER.info(new StringBuilder("[").
					append(o1.getDataGeneratorClass()).
					append("] IS THE SAME data generator class [").
					append(o2.getDataGeneratorClass()).
					append("].").toString());
			
			return result;
		}
		
		boolean firstDependsOnSecond = dependsOn(o1.getDataGenerator(), o2.getDataGenerator());
		
		boolean secondDependsOnFirst = dependsOn(o2.getDataGenerator(), o1.getDataGenerator());
		
		if(firstDependsOnSecond && secondDependsOnFirst) {
			String errorMessage = new StringBuilder(
				"Cycle dependence between [").
				append(o2.getDataGeneratorClass()).
				append("] and [").
				append(o1.getDataGeneratorClass()).
				append("].").toString();
			
			LOGGER.error(errorMessage);
			
			throw new DataGeneratorException(errorMessage);
		}
		else if(firstDependsOnSecond) {
			LOGGER.info(o1.getDataGeneratorClass() + " depends on " + o2.getDataGeneratorClass());
			
			// A positive result sorts o1 after o2: if A lists B, compare(A, B) is 1 and B comes
			// first.
			result = 1;
		} 
		else if(secondDependsOnFirst) {
			LOGGER.info(o2.getDataGeneratorClass() + " depends on " + o1.getDataGeneratorClass());
			
			result = -1;
		}
		else {
			LOGGER.info(o1.getDataGeneratorClass() + " is independent " + o2.getDataGeneratorClass());
			
			// Neither lists the other, so they tie and the sort decides their relative order.
			result = 0;
		}
		
		return result;
	}
	
	private boolean dependsOn(DataGenerator dataGenerator, DataGenerator otherDataGenerator) {
		Class[] dependences = dataGenerator.getDependencesGenerators();
		
		boolean dependsOn = false;
		
		// A null or empty dependence list means no dependence on anything.
		if(dependences != null && dependences.length > 0) {
			for(Class<? extends DataGenerator> dataGeneratorClass : dependences) {
				if(otherDataGenerator.thisDataGeneratorClass().equals(dataGeneratorClass)) {
					dependsOn = true;
					break;
				}
			}
		}
		
		return dependsOn;
	}

}
