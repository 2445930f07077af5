/*
 * Holds an ordered list of generator classes and answers whether given classes appear earlier in
 * that list than another class. Both public queries go through one helper that cuts the list just
 * before the named class. A class that is not in the list yields an empty prefix, so any
 * dependency asked about it then counts as missing.
 */
package com.ixdetix.data.generator.result;

import com.ixdetix.data.generator.interfaces.DataGenerator;

import java.util.ArrayList;
import java.util.List;

public class DataGeneratorResult {

	private List<Class<? extends DataGenerator>> dataGenerators;

	public DataGeneratorResult(List<Class<? extends DataGenerator>> dataGenerators) {
		this.dataGenerators = dataGenerators;
	}
	
	/**
	 * Returns a view from subList rather than a copy, so it reflects the stored list. Example:
	 * with [A, B, C], dependence C gives [A, B] and dependence A gives [].
	 */
	private <H extends DataGenerator> List<Class<? extends DataGenerator>> prepareBeforeDependenciesThat(Class<H> dependence) {
		int indexDependence = dataGenerators.indexOf(dependence);
		List<Class<? extends DataGenerator>> beforeDependencies = null; 
		if(indexDependence >= 0) {
			beforeDependencies = dataGenerators.subList(0, indexDependence);
		} else {
			beforeDependencies = new ArrayList<>();
		}
		return beforeDependencies; 
	}
	
	/**
	 * A null or empty itsDependencies returns true; otherwise the loop stops at the first
	 * dependency not found before dependence. With [A, B, C], (C, {A, B}) is true and (B, {C}) is
	 * false.
	 */
	public <H extends DataGenerator> boolean areDependenciesBeforeThat(Class<H> dependence, Class<H>[] itsDependencies) {
		List<Class<? extends DataGenerator>> beforeDependence = prepareBeforeDependenciesThat(dependence);
		boolean contains = true;
		if(itsDependencies != null && itsDependencies.length > 0) {
			for (Class<H> itsDependency : itsDependencies) {
				contains =  beforeDependence.contains(itsDependency) && contains;
				if(!contains) {
					break;
				}
			}
		}
		return contains;
	}
	
	public <T extends DataGenerator> List<Class<? extends DataGenerator>> dependenciesBeforeThat(Class<T> dependency) {
		return prepareBeforeDependenciesThat(dependency);
	}

	public List<Class<? extends DataGenerator>> getDataGenerators() {
		return dataGenerators;
	}
}
