package com.ixdetix.dao.generic.filters;

import com.ixdetix.dao.generic.interfaces.FindAllInstancesFilter;

/**
 * NotNullInstanceFilter implements the interface {@link FindAllInstancesFilter} and provides functionality to
 * discriminate any null value when the method {@link GenericHibernateDAO#findAllInstances(java.util.List)} is invoked.
 * 
 * @param <H>
 *            is the {@link Class} to which the {@link GenericHibernateDAO} will be applied.
 */
public class NotNullInstanceFilter<H> implements FindAllInstancesFilter<H> {

	private Integer priorityLevel;

	/**
	 * Instantiantes a new not null instance filter with its priority level.
	 * 
	 * @param priorityLevel the priority level
	 */
	public NotNullInstanceFilter(final Integer priorityLevel) {
		super();
		this.priorityLevel = priorityLevel;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ixdetix.dao.generic.interfaces.FindAllInstancesFilter#appliesFilter(java.lang.Object)
	 */
	public boolean appliesFilter(final H instance) {
		// Only null is rejected. The filter keeps no state, so one instance can serve any number
		// of calls. A null priority level makes the priority comparator throw.
		return (instance != null);
	}

	/* (non-Javadoc)
	 * @see com.ixdetix.dao.generic.interfaces.FindAllInstancesFilter#priorityLevel()
	 */
	public Integer priorityLevel() {
		return priorityLevel;
	}

}
