/*
 * Holds find-all actions kept sorted by FindAllInstancesActionPriorityComparator and runs them as
 * a chain over a collection of instances.
 */
package com.ixdetix.dao.generic.base;

import com.ixdetix.dao.generic.comparators.FindAllInstancesActionPriorityComparator;
import com.ixdetix.dao.generic.interfaces.FindAllInstancesAction;

import java.util.Collection;
import java.util.SortedSet;
import java.util.TreeSet;

public class InstancesActionManager<T> {
	
	private SortedSet<FindAllInstancesAction<T>> actions;
	
	public InstancesActionManager () {
		actions = new TreeSet<FindAllInstancesAction<T>>(new FindAllInstancesActionPriorityComparator());
	}
	
	/**
	 * The TreeSet treats an action that the comparator ranks equal to one already held as a
	 * duplicate, so it is not added and false is returned.
	 */
	public boolean addInstancesAction (FindAllInstancesAction<T> action) {
		return this.actions.add(action);
	}
	
	public void clearActions () {
		this.actions.clear();
		
	}
	
	/**
	 * Applies every action in priority order, each one on the result of the previous.
	 */
	public Collection<T> appliesActions (Collection<T> instances) {
		
		// With no actions, the input collection itself is returned.
		Collection<T> resultCollection = instances;
		
		for (FindAllInstancesAction<T> action : this.actions) {
			resultCollection = action.appliesAction(resultCollection);
		}
		
		return resultCollection;
	}
	
}
