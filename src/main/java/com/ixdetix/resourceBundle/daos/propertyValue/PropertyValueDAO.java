package com.ixdetix.resourceBundle.daos.propertyValue;

import com.ixdetix.dao.generic.interfaces.GenericDAO;
import com.ixdetix.resourceBundle.propertyValue.PropertyValue;

import java.io.Serializable;
import java.util.Collection;

public interface PropertyValueDAO<T extends PropertyValue, Code extends Serializable> extends GenericDAO<T, Code> {

	public PropertyValue findUniqueByExtendedKey(String extendedKey);

	/**
	 * Lookup variant that is backed by findUniqueOrNull and may return null when no value has the
	 * key.
	 */
	public PropertyValue findUniqueOrNullByExtendedKey(String extendedKey);

	/**
	 * Returns the values whose extended key equals any of the given keys, in one query.
	 */
	public Collection<PropertyValue> findAllByExtendedKey(String[] propertyExtendedKey);

	/**
	 * Returns all the property values whose extended key starts with the
	 * given resource bundle context key.
	 * 
	 * @param resourceBundleContextKey
	 * @return all the property values whose extended key starts with the specified key
	 */
	public Collection<PropertyValue> findAllByResourceBundleContextKey(String resourceBundleContextKey);

	public void deleteUniqueByExtendedKey(String extendedKey);

	public Long countAllWithExtendedKey(String extendedKey);

}
