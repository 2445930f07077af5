package com.ixdetix.data.generator.checkers;

import com.ixdetix.data.generator.exceptions.DataGeneratorException;
import com.ixdetix.data.generator.interfaces.DataGenerator;
import com.ixdetix.data.generator.repository.DataGeneratorRepository;

/**
 * Base Interface for checking a {@link DataGenerator} against the
 * {@link DataGeneratorRepository}.<br/>
 * 
 * @see DataGeneratorCheckerRunner
 * 
 */
public interface DataGeneratorChecker {

	/**
	 * A failure is reported by throwing. Returning normally means the generator passed this check.
	 */
	public void checkDataGenerator(DataGenerator dataGeneratorToCheck, DataGeneratorRepository dataGeneratorRepository) throws DataGeneratorException;
	
}
