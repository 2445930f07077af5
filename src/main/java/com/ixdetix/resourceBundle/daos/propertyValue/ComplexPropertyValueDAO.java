/*
 * Extends the property-value DAO contract for ComplexPropertyValue with lookups by the linked
 * Internationalizable and by the linked Internationalizer.
 */
package com.ixdetix.resourceBundle.daos.propertyValue;

import com.ixdetix.resourceBundle.internationalizable.Internationalizable;
import com.ixdetix.resourceBundle.internationalizer.Internationalizer;
import com.ixdetix.resourceBundle.propertyValue.impl.ComplexPropertyValue;

import java.io.Serializable;
import java.util.Collection;

public interface ComplexPropertyValueDAO extends PropertyValueDAO<ComplexPropertyValue, Serializable> {

	/**
	 * Despite its name, this returns one value rather than a collection.
	 */
	public ComplexPropertyValue findAllByInternationalizable(Internationalizable internationalizable);

	public Collection<ComplexPropertyValue> findAllByInternationalizer(Internationalizer internationalizer);

}
