/*
 * Contract for a per-instance filter test, with a priority level.
 */
package com.ixdetix.dao.generic.interfaces;

public interface FindAllInstancesFilter<H> {

	boolean appliesFilter(H instance);
	
	Integer priorityLevel();
	
}
