/*
 * Runs a data generator and returns its generated data after the generator has been finalized.
 */
package com.ixdetix.architecture.services.impl;

import com.ixdetix.architecture.services.DataGeneratorService;
import com.ixdetix.data.generator.base.DataGeneratorRunner;

import java.util.Collection;

public class DataGeneratorServiceImpl extends GenericServiceImpl implements DataGeneratorService {

	public <T> Collection<T> runGenerator(DataGeneratorRunner runner) {
		Collection<T> result = runner.generateData();
		// Finalizes only after generateData returns normally; if generation throws,
		// finalizeGenerator is skipped.
		runner.finalizeGenerator();
		return result;
	}
}
