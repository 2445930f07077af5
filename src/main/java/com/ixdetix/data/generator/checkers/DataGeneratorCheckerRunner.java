/*
 * Keeps an ordered list of checkers and runs each one over a single generator against a
 * repository. The checkers run in insertion order, and the first one that throws ends the run. The
 * list constructor stores the caller's list without copying it, so changes made here and in that
 * list show in both, and getCheckers returns that same list.
 */
package com.ixdetix.data.generator.checkers;

import com.ixdetix.data.generator.exceptions.DataGeneratorCheckerException;
import com.ixdetix.data.generator.interfaces.DataGenerator;
import com.ixdetix.data.generator.repository.DataGeneratorRepository;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Runs every registered checker over a dataGenerator to see if it
 * can be handled with the dataGenerators in the {@link DataGeneratorRepository}.<br/>
 * 
 * @see DataGeneratorChecker<br/>
 * @see DataGeneratorRepository<br/>
 * @see DataGenerator<br/>
 * 
 */
public class DataGeneratorCheckerRunner {

	private List<DataGeneratorChecker> checkers;
	
	public DataGeneratorCheckerRunner() {
		// This constructor starts with an empty, growable list, so a runner with no checkers
		// accepts every generator.
		this(new ArrayList<DataGeneratorChecker>());
	}
	
	public DataGeneratorCheckerRunner(List<DataGeneratorChecker> checkers) {
		// The list is stored as given; a null list makes every later call throw
		// NullPointerException.
		this.checkers = checkers;
	}
	
	public boolean addChecker(DataGeneratorChecker checker) {
		return checkers.add(checker);
	}
	
	public boolean removeChecker(DataGeneratorChecker checker) {
		// Only the first checker equal to the argument is removed, and the method returns false
		// when none matches.
		return checkers.remove(checker);
	}
	
	public boolean containsChecker(DataGeneratorChecker checker) {
		return checkers.contains(checker);
	}
	
	public boolean addAllChecker(Collection<DataGeneratorChecker> checkers) {
		return this.checkers.addAll(checkers);
	}
	
	public void checkDataGenerator(DataGenerator dataGeneratorToCheck, DataGeneratorRepository dataGeneratorRepository) throws DataGeneratorCheckerException {
		// The loop has no try/catch, so an exception from one checker skips all the checkers after
		// it.
		for(DataGeneratorChecker checker : checkers) {
			checker.checkDataGenerator(dataGeneratorToCheck, dataGeneratorRepository);
		}
	}

	public List<DataGeneratorChecker> getCheckers() {
		return checkers;
	}

}
