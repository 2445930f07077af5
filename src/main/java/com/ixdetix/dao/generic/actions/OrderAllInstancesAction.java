package com.ixdetix.dao.generic.actions;

import com.ixdetix.dao.generic.interfaces.FindAllInstancesAction;

import java.util.Collection;
import java.util.Comparator;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Orders instances with a comparator. The priority level decides where this action runs among
 * other actions.
 */
public class OrderAllInstancesAction<H> implements FindAllInstancesAction<H> {
	
	private Integer priorityLevel;
	
	private Comparator<H> orderPolicy;
	
	public OrderAllInstancesAction (Comparator<H> orderPolicy, Integer priorityLevel) {
		this.orderPolicy = orderPolicy;
		this.priorityLevel = priorityLevel;		
	}
	
	/* (non-Javadoc)
	 * @see com.ixdetix.dao.generic.interfaces.FindAllInstancesAction#appliesAction(java.util.Collection)
	 */
	@Override
	public Collection<H> appliesAction(Collection<H> instances) {
		
		// The TreeSet keeps one element per comparator-equal group. For example, ordering by age,
		// two instances aged 30 leave only one. The input collection itself is not modified.
		SortedSet<H> sortedCollection = new TreeSet<H>(this.orderPolicy);
		sortedCollection.addAll(instances);
		
		return sortedCollection;
	}

	/* (non-Javadoc)
	 * @see com.ixdetix.dao.generic.interfaces.FindAllInstancesAction#priorityLevel()
	 */
	@Override
	public Integer priorityLevel() {	
		return this.priorityLevel;
	}

}
