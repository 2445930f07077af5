/*
 * Implements the ParameterArea lookups by passing each argument unchanged to the generic DAO,
 * viewed as a ParameterAreaDAO.
 */
package com.ixdetix.architecture.services.impl;

import com.ixdetix.architecture.daos.ParameterAreaDAO;
import com.ixdetix.architecture.persistence.beans.ParameterArea;
import com.ixdetix.architecture.services.ParameterAreaService;

import java.util.Collection;

public class ParameterAreaServiceImpl extends GenericServiceImpl
		implements ParameterAreaService {

	public Collection<ParameterArea> findAllByDescription(String description) {
		return getParameterAreaDAO().findAllByDescription(description);
	}
	
	public ParameterArea findUniqueByName(String name) {
		return getParameterAreaDAO().findUniqueByName(name);
	}
	
	/**
	 * Casts the inherited generic DAO; wiring any other DAO type makes both lookups throw
	 * ClassCastException.
	 */
	public ParameterAreaDAO getParameterAreaDAO() {
		return (ParameterAreaDAO)super.getGenericDAO();
	}
}
