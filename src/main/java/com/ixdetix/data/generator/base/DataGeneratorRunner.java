package com.ixdetix.data.generator.base;

import java.util.Collection;

/**
 * Generates data for all classes or for one class, then is finalized.
 */
public interface DataGeneratorRunner {

	public <T> Collection<T> generateData();
	public <T, H> Collection<H> generateDataFor(Class<T> dataClass);
	public void finalizeGenerator();

}
