/*
 * Loads all configuration parameters once and caches them in static state shared by every instance
 * of this class. The first initializeConfiguration call queries through
 * ConfigurationParameterService.findAll and fills the cache; later calls return copies of the
 * cache without querying. reinitializeConfiguration clears the flag so the next load runs again.
 */
package com.ixdetix.architecture.services.impl;

import com.ixdetix.architecture.persistence.beans.ConfigurationParameter;
import com.ixdetix.architecture.services.ConfigurationParameterService;
import com.ixdetix.architecture.services.InitializerConfigurationService;

import java.util.ArrayList;
import java.util.Collection;

import org.springframework.beans.factory.annotation.Autowired;

public class InitializerConfigurationServiceImpl extends GenericServiceImpl
		implements InitializerConfigurationService {

	/**
	 * Static, so one flag covers every instance; set true only after the cache has been filled.
	 */
	private static boolean initialized = false;

	/**
	 * Static cache of the last loaded parameters, shared by all instances; read and written only
	 * in initializeConfiguration.
	 */
	private static Collection<ConfigurationParameter> _parameters = new ArrayList<ConfigurationParameter>();
	
	@Autowired
	private ConfigurationParameterService configurationParameterService;

	@SuppressWarnings("unchecked")
	public synchronized Collection<ConfigurationParameter> initializeConfiguration() {
		Collection<ConfigurationParameter> parameters = new ArrayList<ConfigurationParameter>();
		// On the first load the cache is cleared, then refilled from findAll. For example, three
		// stored parameters give three entries and a returned list of three.
		if (!initialized) {
			_parameters.clear();
			Collection<Object> collection = getConfigurationParameterService().findAll();
			for(Object o : collection) {
				// Each element is cast; a non-ConfigurationParameter from findAll throws
				// ClassCastException before the flag is set, so the next call loads again.
				parameters.add((ConfigurationParameter)o);
			}
			_parameters.addAll(parameters);
			initialized = true;
			return parameters;
		}
		// Returns a new copy, so callers that change the returned collection leave the cache
		// untouched.
		return new ArrayList<ConfigurationParameter>(_parameters);
	}

	/**
	 * Resets the flag and reloads while holding the same monitor; initializeConfiguration is
	 * re-entered on that monitor, so the reload runs. A row added since the last load, for example
	 * four instead of three, shows up here.
	 */
	public synchronized Collection<ConfigurationParameter> reinitializeConfiguration() {
		initialized = false;
		return initializeConfiguration();
	}

	public boolean isInitialized() {
		return initialized;
	}
	
	public ConfigurationParameterService getConfigurationParameterService() {
		return configurationParameterService;
	}
	
	public void setConfigurationParameterService(
			ConfigurationParameterService configurationParameterService) {
		this.configurationParameterService = configurationParameterService;
	}
}
