/*
 * Extends the property-value DAO contract for SimplePropertyValue with lookups by label and by
 * numeric counter, either an exact value or a range.
 */
package com.ixdetix.resourceBundle.daos.propertyValue;

import com.ixdetix.resourceBundle.propertyValue.impl.SimplePropertyValue;

import java.io.Serializable;
import java.util.Collection;

public interface SimplePropertyValueDAO extends
		PropertyValueDAO<SimplePropertyValue, Serializable> {

	public SimplePropertyValue findUniqueByLabel(String label);

	public Collection<SimplePropertyValue> findAllByCounter(Long counter);

	/**
	 * The Hibernate implementation treats both bounds as exclusive.
	 */
	public Collection<SimplePropertyValue> findAllBetweenCounter(
			Long minimumCounter, Long maximumCounter);

}
