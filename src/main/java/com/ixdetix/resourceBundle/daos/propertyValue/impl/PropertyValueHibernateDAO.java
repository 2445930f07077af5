/*
 * Implements the extended-key queries shared by the property-value DAOs, each built from one
 * Hibernate criterion on the extendedKey property and handed to GenericHibernateDAO helpers. The
 * class is abstract, so concrete DAOs fix the entity type. Deletion reuses the unique lookup, so
 * its behaviour on a missing or repeated key follows findUnique.
 */
package com.ixdetix.resourceBundle.daos.propertyValue.impl;

import com.ixdetix.dao.generic.impl.GenericHibernateDAO;
import com.ixdetix.resourceBundle.daos.propertyValue.PropertyValueDAO;
import com.ixdetix.resourceBundle.propertyValue.PropertyValue;

import java.io.Serializable;
import java.util.Collection;

import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Restrictions;

public abstract class PropertyValueHibernateDAO<T extends PropertyValue, Code extends Serializable> 
extends GenericHibernateDAO<T, Code> implements PropertyValueDAO<T, Code> {

	@SuppressWarnings("unchecked")
	public void deleteUniqueByExtendedKey(String extendedKey) {
		// Looks the value up first and deletes the result; the cast to T is unchecked because the
		// lookup returns the PropertyValue supertype.
		super.delete( (T) this.findUniqueByExtendedKey(extendedKey) );
	}

	public PropertyValue findUniqueByExtendedKey(String extendedKey) {
		return super.findUnique("extendedKey", extendedKey);
	}

	public PropertyValue findUniqueOrNullByExtendedKey(String extendedKey) {
		return super.findUniqueOrNull("extendedKey", extendedKey);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Collection<PropertyValue> findAllByResourceBundleContextKey(String contextKey) {
		// MatchMode.START makes this a prefix match, so context key "app.menu" matches
		// "app.menu.title". The cast goes through the raw Collection because Collection<T> cannot
		// be cast straight to Collection<PropertyValue>.
		return (Collection<PropertyValue>) (Collection) super.findAllByCriteria( Restrictions.like("extendedKey", 
														  contextKey, MatchMode.START) );
	}

	public Long countAllWithExtendedKey(String extendedKey) {
		return super.count("extendedKey", extendedKey);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Collection<PropertyValue> findAllByExtendedKey(String[] propertyExtendedKey) {
		// An IN criterion fetches the values for every listed key in one query, and a key with no
		// stored value simply contributes no row.
		return (Collection<PropertyValue>) (Collection) super.findAllByCriteria( Restrictions.in("extendedKey", 
														propertyExtendedKey) );
	}
}
