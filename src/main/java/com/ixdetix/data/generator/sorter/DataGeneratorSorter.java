/*
 * Orders data class generators with a depth-first walk. visit places each generator after the ones
 * it depends on, which builds a list with dependencies first, and sortDataClassGenerators then
 * reverses that list. The visiting set holds the generators on the current path, so meeting one of
 * them again reveals a cycle. Both the set and the list are built fresh for each sort.
 */
package com.ixdetix.data.generator.sorter;

import com.ixdetix.data.generator.base.DataClassGenerator;
import com.ixdetix.data.generator.exceptions.DataGeneratorException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Sorts data class generators by their dependencies: each generator comes before every generator
 * it depends on, directly or through others. Dependencies on generators outside the collection are
 * ignored.
 */
public class DataGeneratorSorter {

	private Collection<DataClassGenerator> dataClassGenerators;

	public DataGeneratorSorter(Collection<DataClassGenerator> dataClassGenerators) {
		this.dataClassGenerators = dataClassGenerators;
	}

	/**
	 * @return a new list, dependent generators first
	 * @throws DataGeneratorException if the dependencies make a cycle
	 */
	public List<DataClassGenerator> sortDataClassGenerators() {
		List<DataClassGenerator> dependenciesFirst = new ArrayList<DataClassGenerator>();
		// Holds the generators whose dependencies are still being walked; a generator leaves it
		// only after all of its dependencies are in the list.
		Set<DataClassGenerator> visiting = new HashSet<DataClassGenerator>();
		for (DataClassGenerator dataClassGenerator : dataClassGenerators) {
			visit(dataClassGenerator, visiting, dependenciesFirst);
		}
		// For A depending on B and B on C, the walk yields [C, B, A], and reversing gives [A, B,
		// C].
		Collections.reverse(dependenciesFirst);
		return dependenciesFirst;
	}

	/**
	 * Adds the generator after every generator it depends on.
	 */
	private void visit(DataClassGenerator dataClassGenerator, Set<DataClassGenerator> visiting, List<DataClassGenerator> sorted) {
		if (sorted.contains(dataClassGenerator)) {
			return;
		}
		// A generator still on the path was reached again through its own dependencies. A
		// generator that depends on its own class fails here too.
		if (!visiting.add(dataClassGenerator)) {
			throw new DataGeneratorException("Data generator class [" + dataClassGenerator.getDataGeneratorClassSimpleName()
					+ "] depends on itself through its dependencies.");
		}
		// Dependencies are found by testing every generator in the collection, so a dependency
		// outside it is never visited.
		for (DataClassGenerator dependency : dataClassGenerators) {
			if (dataClassGenerator.dependsOn(dependency.getDataGeneratorClass())) {
				visit(dependency, visiting, sorted);
			}
		}
		visiting.remove(dataClassGenerator);
		sorted.add(dataClassGenerator);
	}

}
