/*
 * Rejects a null generator by throwing DataGeneratorCheckerException, with the repository's size
 * in the message, and lets any non-null generator pass unchanged.
 */
package com.ixdetix.data.generator.checkers.impl;

import com.ixdetix.data.generator.checkers.DataGeneratorChecker;
import com.ixdetix.data.generator.exceptions.DataGeneratorCheckerException;
import com.ixdetix.data.generator.exceptions.DataGeneratorException;
import com.ixdetix.data.generator.interfaces.DataGenerator;
import com.ixdetix.data.generator.repository.DataGeneratorRepository;

/**
 * 
 * Check if the current dataGeneratorToCheck is null.
 *
 */
public class NullDataGeneratorChecker implements DataGeneratorChecker {

	@Override
	public void checkDataGenerator(DataGenerator dataGeneratorToCheck, DataGeneratorRepository dataGeneratorRepository) throws DataGeneratorException {
		if(dataGeneratorToCheck == null) {
			// The repository is read only in the null case, so a null repository goes unnoticed
			// unless the generator is also null.
			throw new DataGeneratorCheckerException("Data generator class is null. There are "
				+ dataGeneratorRepository.size() +" dependencies added.");
		}
	}

}
