/*
 * Service that runs a DataGeneratorRunner and returns the collection it generates, typed by the
 * caller.
 */
package com.ixdetix.architecture.services;

import com.ixdetix.architecture.services.interfaces.GenericService;
import com.ixdetix.data.generator.base.DataGeneratorRunner;

import java.util.Collection;

public interface DataGeneratorService extends GenericService {
	public <T> Collection<T> runGenerator(DataGeneratorRunner runner);
}
