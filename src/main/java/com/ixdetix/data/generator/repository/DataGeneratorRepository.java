package com.ixdetix.data.generator.repository;

import com.ixdetix.common.helpers.ReflectionHelper;
import com.ixdetix.data.generator.base.DataClassGenerator;
import com.ixdetix.data.generator.exceptions.DataGeneratorException;
import com.ixdetix.data.generator.interfaces.DataGenerator;
import com.ixdetix.data.generator.sorter.DataGeneratorSorter;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Keys wrap each registered generator. Values hold newly created instances of the generators that
 * key declares as dependencies.
 */
public class DataGeneratorRepository {
	private static Logger LOGGER = Logger.getLogger(DataGeneratorRepository.class);

	private Map<DataClassGenerator, DataGenerator[]> dependenciesMap;

	public DataGeneratorRepository() {
		dependenciesMap = new HashMap<DataClassGenerator, DataGenerator[]>();
	}

	/**
	 * Will retrive all the added data generators as a dependence.
	 */
	public DataGenerator[] getDependencies() {
		// The order follows HashMap key iteration and ignores dependencies. Use
		// getSortedDependencies when order matters.
		DataGenerator[] dataGenerators = new DataGenerator[dependenciesMap
				.size()];

		int index = 0;
		for (DataClassGenerator classGenerator : dependenciesMap.keySet()) {
			dataGenerators[index] = classGenerator.getDataGenerator();
			index++;
		}

		return dataGenerators;
	}

	/**
	 * @return a sorted collection in desc order using the DataGenerator
	 *         dependences: each DataClassGenerator is retrivied before every
	 *         DataClassGenerator it depends on.
	 */
	public Collection<DataClassGenerator> getInverseSortedDataClassGenerators() {
		DataGeneratorSorter dataGeneratorSorter = new DataGeneratorSorter(dependenciesMap.keySet());
		List<DataClassGenerator> dataClassGeneratorSortedList = dataGeneratorSorter.sortDataClassGenerators();

		this.logOrderSortedCollection(dataClassGeneratorSortedList, "Inverse Orde (Desc):");

		return dataClassGeneratorSortedList;
	}

	private void logOrderSortedCollection(Collection<DataClassGenerator> dataClassGeneratorSortedSet,
			String message) {
		int index = 1;

		LOGGER.info(new StringBuilder().append(message).append(" - Size: [")
				.append(dataClassGeneratorSortedSet.size()).append("].").toString());

		for (DataClassGenerator dataClassGenerator : dataClassGeneratorSortedSet) {
			LOGGER.debug(new StringBuilder().append("\t").append(index)
					.append(" - ").append(dataClassGenerator.getDataGeneratorClassSimpleName())
					.toString());
			index++;
		}
	}

	/**
	 * @return a sorted collection in asc order using a DataGenerator
	 *         dependences.
	 */
	public List<DataClassGenerator> getSortedDataClassGenerators() {
		DataGeneratorSorter dataGeneratorSorter = new DataGeneratorSorter(dependenciesMap.keySet());
		List<DataClassGenerator> sortedDataClassGeneratorList = dataGeneratorSorter.sortDataClassGenerators();
		// The returned order is the exact reverse of the sorter's output.
		Collections.reverse(sortedDataClassGeneratorList);

		this.logOrderSortedCollection(sortedDataClassGeneratorList, " - Sorted Order (Asc):");

		return sortedDataClassGeneratorList;
	}

	/**
	 * Will retrive all the added data generators as a dependence.
	 */
	public DataGenerator[] getSortedDependencies() {
		List<DataClassGenerator> dataClassGeneratorSortedSet = this
				.getSortedDataClassGenerators();
		DataGenerator[] dataGenerators = new DataGenerator[dataClassGeneratorSortedSet
				.size()];

		int index = 0;
		for (DataClassGenerator classGenerator : dataClassGeneratorSortedSet) {
			dataGenerators[index] = classGenerator.getDataGenerator();
			index++;
		}

		return dataGenerators;
	}

	public Collection<DataClassGenerator> getDataClassGenerator() {
		return dependenciesMap.keySet();
	}

	/**
	 * Will retrive all the Data Generator dependences for the specific class.
	 * 
	 * @param dataGeneratorClass
	 *            the data class to retrive dependences.
	 * @return a not null value if exists a data generator at this class.
	 */
	public DataGenerator[] getDependenciesFor(
			Class<? extends DataGenerator> dataGeneratorClass) {

		// Throws rather than returning null when the class is not registered. The lookup scans
		// every key.
		if (this.containsDataGeneratorClassAsGenerator(dataGeneratorClass)) {
			return dependenciesMap.get(this
					.getDataClassGeneratorFor(dataGeneratorClass));
		} else {
			throw new DataGeneratorException(new StringBuilder().append("Data class generator dependence [")
					.append(dataGeneratorClass.getCanonicalName())
					.append("] was not found.").toString());
		}
	}

	/**
	 * Will look if a data generator instance is contained in the repository as
	 * a dependence between the dependences for all data generator classes.
	 * 
	 * @param dataGenerator
	 * @return if data generator instance was added previously as a dependence.
	 */
	public boolean containsDependenciesFor(DataGenerator dataGenerator) {
		boolean contains = false;

		// Matches on runtime class, so a different instance of the same class also counts as
		// contained.
		for (DataGenerator currentDataGenerator : this.getDependencies()) {
			if (currentDataGenerator.getClass().equals(dataGenerator.getClass())) {
				contains = true;
				break;
			}
		}

		return contains;
	}

	public void putDependenciesFor(Class<? extends DataGenerator> dataGeneratorClass) {
		// Creation goes through createDataGeneratorFor, so a subclass override also decides how
		// registered generators are built.
		putDependenciesFor(this.createDataGeneratorFor(dataGeneratorClass));
	}

	/**
	 * Ads a dependence for a specific data generator.
	 * 
	 * @param dataGenerator
	 *            the data generator.
	 */
	public void putDependenciesFor(DataGenerator dataGenerator) {
		LOGGER.debug(new StringBuilder().append(
				"Adding a data class generator dependence [")
				.append(dataGenerator.getClass().getCanonicalName())
				.append("].").toString());

		// The array has one slot per declared dependency. A null declaration gives an empty array.
		DataGenerator[] dependencies = this.buildDependenciesArrayFor(dataGenerator);

		DataClassGenerator dataClassGenerator = new DataClassGenerator(dataGenerator);

		int index = 0;
		if (dataClassGenerator.hasDependencies()) {
			for (Class<?> dependencyClass : dataGenerator
					.getDependencesGenerators()) {
				// Each dependency is instantiated anew and is not looked up in the repository, so
				// it is never the same object as a registered generator.
				DataGenerator dependency = this.createDataGeneratorFor(dependencyClass);
				dependencies[index] = dependency;
				index++;
			}
		}

		dependenciesMap.put(dataClassGenerator, dependencies);
	}

	protected DataGenerator[] buildDependenciesArrayFor(
			DataGenerator dataGenerator) {
		// A null dependency declaration is treated as zero dependencies.
		return new DataGenerator[dataGenerator.getDependencesGenerators() != null ? dataGenerator
				.getDependencesGenerators().length
				: 0];
	}

	/*
	 * Creates an instance of the data generator for the specific class. In
	 * order to create instances, the class must have a default constructor.
	 * Also the class must implements the DataGenerator interface.
	 */
	protected DataGenerator createDataGeneratorFor(Class<?> dataGeneratorClass) {
		LOGGER.debug(new StringBuilder()
				.append("Creating a data class generator instance for [")
				.append(dataGeneratorClass.getCanonicalName()).append("].").toString());

		DataGenerator dataGenerator = (DataGenerator) ReflectionHelper
				.createObject(dataGeneratorClass);

		// A null from createObject is taken to mean there is no usable default constructor.
		if (dataGenerator == null) {
			LOGGER.debug(new StringBuilder().append("Data class generator instance for [")
					.append(dataGeneratorClass.getCanonicalName())
					.append("] is null. Data class generator must implements a default constructor.").toString());
			throw new DataGeneratorException(new StringBuilder().append(
					"Could not create an instance for data generator class [")
					.append(dataGeneratorClass).append("].").toString());
		} else {
			return dataGenerator;
		}
	}

	/*
	 * It will be look for data generator class instance.
	 */
	public boolean containsDataGeneratorAsDependence(Class<? extends DataGenerator> dependencyClass) {
		Collection<DataGenerator[]> dependencesCollection = this.dependenciesMap.values();

		if (dependencesCollection != null) {
			for (DataGenerator[] dataGeneratorArray : dependencesCollection) {
				for (DataGenerator dataGenerator : dataGeneratorArray) {
					// Requires an exact class match, so subclasses of dependencyClass do not
					// count.
					if (dataGenerator.getClass().equals(dependencyClass)) {
						LOGGER.debug("Data generator instance is contained as dependence.");
						return true;
					}
				}
			}
		}

		LOGGER.info("Data generator instance is NOT contained as dependence.");
		return false;
	}

	/*
	 * It will be look for data generator class instance as DataClassGenerator
	 * key.
	 */
	public boolean containsDataGeneratorClassAsGenerator(
			Class<? extends DataGenerator> dependencyClass) {
		boolean contains = false;

		for (DataClassGenerator dataClassGenerator : dependenciesMap.keySet()) {
			if (dataClassGenerator.isForDataGenerator(dependencyClass)) {
				contains = true;
				break;
			}
		}
		return contains;
	}

	/*
	 * It will be look for data generator class instance as DataClassGenerator
	 * key.
	 */
	public boolean removeDataGenerator(
			Class<? extends DataGenerator> dataGeneratorClass) {
		LOGGER.debug("Removing data class generator from repository.");

		boolean wasRemoved = false;

		// If several keys match, the last one found in iteration is removed. Values are always
		// arrays and never null, so a null from remove means the key was absent.
		if (this.containsDataGeneratorClassAsGenerator(dataGeneratorClass)) {
			DataClassGenerator dataClassGeneratorToDelete = null;
			for (DataClassGenerator dataClassGenerator : dependenciesMap
					.keySet()) {
				if (dataClassGenerator.isForDataGenerator(dataGeneratorClass)) {
					dataClassGeneratorToDelete = dataClassGenerator;
					wasRemoved = true;
				}
			}
			if (dependenciesMap.remove(dataClassGeneratorToDelete) != null) {
				return true;
			} else {
				return false;
			}
		} else {
			LOGGER.debug(new StringBuilder().append("Data class generator was removed? [")
					.append(wasRemoved).append("]. Now repository contains [")
					.append(dependenciesMap.size()).append("] data class generators.").toString());
			// Always false on this branch.
			return wasRemoved;
		}
	}

	/*
	 * It will be look for data generator class instance as DataClassGenerator
	 * key.
	 */
	public DataGenerator getDataGenerator(
			Class<? extends DataGenerator> dataGeneratorClass) {
		// Returns the first match in HashMap iteration order.
		if (this.containsDataGeneratorClassAsGenerator(dataGeneratorClass)) {
			for (DataClassGenerator dataClassGenerator : dependenciesMap
					.keySet()) {
				if (dataClassGenerator.isForDataGenerator(dataGeneratorClass)) {
					return dataClassGenerator.getDataGenerator();
				}
			}
			return null;
		} else {
			return null;
		}
	}

	/*
	 * It will be look for data generator class instance as DataClassGenerator
	 * key.
	 */
	public DataClassGenerator getDataClassGeneratorFor(
			Class<? extends DataGenerator> dataGeneratorClass) {
		// Returns the first match in HashMap iteration order.
		if (this.containsDataGeneratorClassAsGenerator(dataGeneratorClass)) {
			for (DataClassGenerator dataClassGenerator : dependenciesMap
					.keySet()) {
				if (dataClassGenerator.isForDataGenerator(dataGeneratorClass)) {
					return dataClassGenerator;
				}
			}
			return null;
		} else {
			return null;
		}
	}

	public void clear() {
		LOGGER.debug(new StringBuilder().append("Clearing repository. It will clear [")
				.append(dependenciesMap.size()).append("] data class generators.").toString());

		// The cleared map is replaced, so collections returned earlier by getDataClassGenerator
		// stay bound to the old map.
		dependenciesMap.clear();
		dependenciesMap = null;
		dependenciesMap = new HashMap<DataClassGenerator, DataGenerator[]>();

		LOGGER.debug(new StringBuilder().append("Repository was cleared. Now it contains [")
				.append(dependenciesMap.size()).append("] data class generators.").toString());
	}

	/**
	 * Returns a boxed count, giving 0 when the map is absent.
	 */
	public Long size() {
		return dependenciesMap != null ? (long) dependenciesMap.size() : 0L;
	}
}
