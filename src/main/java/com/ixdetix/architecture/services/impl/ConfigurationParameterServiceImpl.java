/*
 * Implements the ConfigurationParameter lookups by passing each argument unchanged to the generic
 * DAO, viewed as a ConfigurationParameterDAO.
 */
package com.ixdetix.architecture.services.impl;

import com.ixdetix.architecture.daos.ConfigurationParameterDAO;
import com.ixdetix.architecture.persistence.beans.ConfigurationParameter;
import com.ixdetix.architecture.services.ConfigurationParameterService;

import java.util.Collection;

public class ConfigurationParameterServiceImpl extends GenericServiceImpl
		implements ConfigurationParameterService {

	@Override
	public Collection<ConfigurationParameter> findAllByDescription(String description) {
		return getConfigurationParameterDAO().findAllByDescription(description);
	}
	
	public ConfigurationParameter findUniqueByName(String name) {
		return getConfigurationParameterDAO().findUniqueByName(name);
	}
	
	/**
	 * Public accessor that casts the inherited generic DAO; if the service is wired with any other
	 * DAO type, this cast throws ClassCastException on every lookup.
	 */
	public ConfigurationParameterDAO getConfigurationParameterDAO() {
		return (ConfigurationParameterDAO)super.getGenericDAO();
	}
}
