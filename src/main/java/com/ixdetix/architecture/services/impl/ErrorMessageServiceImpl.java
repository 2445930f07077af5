/*
 * Error-message service whose create persists a message only while the configuration allows error
 * logging. Lookups go through the generic DAO viewed as an ErrorMessageDAO, and the logging switch
 * comes from a separately injected ConfigurationParameterDAO.
 */
package com.ixdetix.architecture.services.impl;

import com.ixdetix.architecture.daos.ConfigurationParameterDAO;
import com.ixdetix.architecture.daos.ErrorMessageDAO;
import com.ixdetix.architecture.persistence.base.PersistentObject;
import com.ixdetix.architecture.persistence.beans.ErrorMessage;
import com.ixdetix.architecture.services.ErrorMessageService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

public class ErrorMessageServiceImpl extends GenericServiceImpl implements ErrorMessageService {
	
	/**
	 * Injected separately from the generic DAO because it is read from create to decide whether a
	 * message gets stored.
	 */
	@Autowired
	private ConfigurationParameterDAO configurationParameterDAO;
	
	public List<ErrorMessage> findAllByOtherDetails(String otherDetails) {
		// The raw List cast lets the DAO result be returned as List<ErrorMessage> without element
		// checks; a wrong element type only fails when a caller reads it.
		return (List) getErrorMessageDAO().findAllByOtherDetails(otherDetails);
	}
	
	public List<ErrorMessage> findAllBetweenCreationDate(Date beforeCreationDate,Date afterCreationDate) {
		return (List) getErrorMessageDAO().findAllBetweenCreationDate(beforeCreationDate,afterCreationDate);
	}
	
	/**
	 * Reads the logging flag on every call, so a configuration change takes effect on the next
	 * create. With the flag off, nothing is stored and the same object comes back, which callers
	 * cannot tell apart from a saved one by the return type alone.
	 */
	public PersistentObject create(PersistentObject errorMessage) {
		boolean allowErrorMessage = getConfigurationParameterDAO().findAllowLogErrorMessages();
		if(allowErrorMessage) {
			return super.create(errorMessage);
		}
		return errorMessage;
	}
	
	public ErrorMessageDAO getErrorMessageDAO() {
		return (ErrorMessageDAO)getGenericDAO();
	}
	
	public ConfigurationParameterDAO getConfigurationParameterDAO() {
		return configurationParameterDAO;
	}
	
	public void setConfigurationParameterDAO(ConfigurationParameterDAO configurationParameterDAO) {
		this.configurationParameterDAO = configurationParameterDAO;
	}
}
