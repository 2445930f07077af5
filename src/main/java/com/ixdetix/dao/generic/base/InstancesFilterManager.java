package com.ixdetix.dao.generic.base;

import com.ixdetix.dao.generic.comparators.FindAllInstancesFilterPriorityComparator;
import com.ixdetix.dao.generic.interfaces.FindAllInstancesFilter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Combines find-all filters in the order set by the priority comparator.
 */
public class InstancesFilterManager<T> {
	
	private SortedSet<FindAllInstancesFilter<T>> filters;
	
	public InstancesFilterManager () {
		
		// Filters the comparator ranks equal count as duplicates. addInstancesFilter then returns
		// false for the later one.
		this.filters = new TreeSet<FindAllInstancesFilter<T>>(new FindAllInstancesFilterPriorityComparator());
	}
	
	public boolean addInstancesFilter (FindAllInstancesFilter<T> filter) {
		return this.filters.add(filter);
	}
	
	public void clearFilters () {
		this.filters.clear();
	}
	
	/**
	 * Collects the instances accepted by every filter; without filters the instances are returned unchanged.
	 */
	public Collection<T> appliesFilters (Collection<T> instances) {
		
		Collection<T> resultCollection = new ArrayList<T>();
		
		if (this.filters.size() > 0) {
			
			// The result is an intersection in the instances' order: an instance is kept once,
			// when every filter accepts it.
			for (T entity : instances) {
				if (appliesAllFilters(entity)) {
					resultCollection.add(entity);
				}
			}
		}else {
			// Returns the caller's own collection, not a copy.
			resultCollection = instances;
		}
	
		return resultCollection;
	}

	private boolean appliesAllFilters (T entity) {
		for (FindAllInstancesFilter<T> filter : this.filters) {
			if (!filter.appliesFilter(entity)) {
				return false;
			}
		}
		return true;
	}

}
