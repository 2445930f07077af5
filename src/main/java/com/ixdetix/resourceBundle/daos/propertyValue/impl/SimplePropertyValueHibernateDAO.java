/*
 * Implements SimplePropertyValue lookups with Hibernate: label and counter queries run through the
 * inherited criteria helpers, and counter results are wrapped in a collections15 transformed
 * collection.
 */
package com.ixdetix.resourceBundle.daos.propertyValue.impl;

import com.ixdetix.resourceBundle.daos.propertyValue.SimplePropertyValueDAO;
import com.ixdetix.resourceBundle.propertyValue.impl.SimplePropertyValue;
import com.ixdetix.resourceBundle.transformers.PropertyValueToSimplePropertyValueTransformer;

import java.io.Serializable;
import java.util.Collection;

import org.apache.commons.collections15.CollectionUtils;
import org.hibernate.criterion.Restrictions;

public class SimplePropertyValueHibernateDAO extends PropertyValueHibernateDAO<SimplePropertyValue, Serializable> 
implements SimplePropertyValueDAO {

	@SuppressWarnings("unchecked")
	public Collection<SimplePropertyValue> findAllBetweenCounter(Long minimumCounter, 
																  Long maximumCounter) {
		// Both restrictions are strict and are combined, so the range excludes its ends: minimum 2
		// and maximum 5 return counters 3 and 4 only.
		Collection<SimplePropertyValue> propertiesValues = super.findAllByCriteria( Restrictions.gt("counter", minimumCounter), 
																				 			  Restrictions.lt("counter", maximumCounter) );
		// transformedCollection decorates the collection so that the transformer applies to
		// elements added later, and elements already present are left as they are.
		return CollectionUtils.transformedCollection(propertiesValues,
												     new PropertyValueToSimplePropertyValueTransformer() );
	}

	@SuppressWarnings("unchecked")
	public Collection<SimplePropertyValue> findAllByCounter(Long counter) {
		Collection<SimplePropertyValue> propertiesValues = super.findAll("counter", counter);
		return CollectionUtils.transformedCollection(propertiesValues,
												     new PropertyValueToSimplePropertyValueTransformer() );
	}

	public SimplePropertyValue findUniqueByLabel(String label) {
		// Exact match on the label property through findUnique.
		return super.findUnique("label", label);
	}
}
