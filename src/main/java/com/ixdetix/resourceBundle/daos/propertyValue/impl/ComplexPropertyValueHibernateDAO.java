/*
 * Implements the complex property-value queries in Hibernate by passing one property/value pair to
 * the inherited findUnique and findAll helpers, while the extended-key queries come from
 * PropertyValueHibernateDAO.
 */
package com.ixdetix.resourceBundle.daos.propertyValue.impl;

import com.ixdetix.resourceBundle.daos.propertyValue.ComplexPropertyValueDAO;
import com.ixdetix.resourceBundle.internationalizable.Internationalizable;
import com.ixdetix.resourceBundle.internationalizer.Internationalizer;
import com.ixdetix.resourceBundle.propertyValue.impl.ComplexPropertyValue;

import java.io.Serializable;
import java.util.Collection;

public class ComplexPropertyValueHibernateDAO extends PropertyValueHibernateDAO<ComplexPropertyValue, Serializable> 
implements ComplexPropertyValueDAO {

	public ComplexPropertyValue findAllByInternationalizable(Internationalizable internationalizable) {
		// Matches on the internationalizable property and returns one result through findUnique,
		// which decides how no match or several matches are reported.
		return super.findUnique("internationalizable", internationalizable);
	}

	@SuppressWarnings("unchecked")
	public Collection<ComplexPropertyValue> findAllByInternationalizer(Internationalizer internationalizer) {
		// The annotation silences the unchecked conversion of findAll's result to a typed
		// collection.
		return super.findAll("internationalizer", internationalizer);
	}
}
