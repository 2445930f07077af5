/*
 * Service that loads configuration parameters once and serves them afterwards, reports whether
 * that load has happened, and can force a reload.
 */
package com.ixdetix.architecture.services;

import com.ixdetix.architecture.persistence.beans.ConfigurationParameter;
import com.ixdetix.architecture.services.interfaces.GenericService;

import java.util.Collection;

public interface InitializerConfigurationService extends GenericService {

	public boolean isInitialized();
	public Collection<ConfigurationParameter> initializeConfiguration();
	public Collection<ConfigurationParameter> reinitializeConfiguration();
}
