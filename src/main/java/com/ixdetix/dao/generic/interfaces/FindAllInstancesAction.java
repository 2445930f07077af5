/*
 * Contract for an action that reworks a collection of instances, with a priority level.
 */
package com.ixdetix.dao.generic.interfaces;

import java.util.Collection;

public interface FindAllInstancesAction<H> {

	Collection<H> appliesAction(Collection<H> instances);
	
	Integer priorityLevel();
}
