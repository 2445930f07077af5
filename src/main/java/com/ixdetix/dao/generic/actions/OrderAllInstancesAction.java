package com.ixdetix.dao.generic.actions;

import com.ixdetix.dao.generic.interfaces.FindAllInstancesAction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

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
		
		// The sort is stable and keeps every instance, those the comparator ranks equal too. The
		// input collection itself is not modified.
		List<H> sortedCollection = new ArrayList<H>(instances);
		Collections.sort(sortedCollection, this.orderPolicy);
		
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
