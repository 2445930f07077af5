/*
 * Service for ConfigurationParameter entities, adding lookups of all parameters by description and
 * of a single parameter by name.
 */
package com.ixdetix.architecture.services;

import com.ixdetix.architecture.persistence.beans.ConfigurationParameter;
import com.ixdetix.architecture.services.interfaces.GenericService;

import java.util.Collection;

public interface ConfigurationParameterService extends GenericService {
	public Collection<ConfigurationParameter> findAllByDescription(String description);
	public ConfigurationParameter findUniqueByName(String name);
}
