package com.ixdetix.dao.generic.filters;

import com.ixdetix.dao.generic.interfaces.FindAllInstancesFilter;

/**
 * MinimumQuantityInstanceFilter implements the interface {@link FindAllInstancesFilter} and provides functionality to
 * discriminate a maximum quantity of instances to retrieve when the method
 * {@link GenericHibernateDAO#findAllInstances(java.util.List)} is invoked. Every instance after the maximum quantity is
 * rejected.
 * 
 * @param <H>
 *            is the {@link Class} to which the {@link GenericHibernateDAO} will be applied.
 */
public class MinimumQuantityInstanceFilter<H> implements FindAllInstancesFilter<H> {

	/**
	 * The constructor always overwrites this default. A maximum of zero or below rejects every
	 * instance, and a null maximum throws on unboxing in appliesFilter.
	 */
	private Long quantityMaximum = -1L;
	private Long currentQuantity = 0l;
	private Integer priorityLevel;

	/**
	 * Instantiantes a new minimum quantity instance filter using the maximum quantity of instances to allow retrieve
	 * and its priority level.
	 * 
	 * @param quantityMaximum
	 *            the quantity maximum
	 * @param priorityLevel the priority level
	 */
	public MinimumQuantityInstanceFilter(final Long quantityMaximum, final Integer priorityLevel) {
		super();
		this.quantityMaximum = quantityMaximum;
		this.priorityLevel = priorityLevel;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ixdetix.dao.generic.interfaces.FindAllInstancesFilter#appliesFilter(java.lang.Object)
	 */
	public boolean appliesFilter(final H instance) {
		boolean applies = true;
		// The counter is never reset and also grows on rejected calls. With a maximum of 3, calls
		// one to three return true and every later call returns false, across all uses of this
		// filter.
		if (currentQuantity + 1 > quantityMaximum) {
			applies = false;
		}
		currentQuantity = currentQuantity + 1;
		return applies;
	}

	/* (non-Javadoc)
	 * @see com.ixdetix.dao.generic.interfaces.FindAllInstancesFilter#priorityLevel()
	 */
	public Integer priorityLevel() {
		return priorityLevel;
	}

}
