/*
 * Base for initializers that select configuration parameters with a subclass test and then take
 * them in. By default, accepted parameters are kept in an internal list; subclasses may override
 * addConfiguration.
 */
package com.ixdetix.configuration.initializer;

import com.ixdetix.architecture.persistence.beans.ConfigurationParameter;

import java.util.ArrayList;
import java.util.Collection;

public abstract class ConfigurationInitializer {
	
	private Collection<ConfigurationParameter> parameters;
	
	public ConfigurationInitializer () {
		this.parameters = new ArrayList<ConfigurationParameter>();
	}
	
	public abstract boolean appliesConfiguration (ConfigurationParameter cp);
	
	public void addConfiguration (ConfigurationParameter cp) {
		this.parameters.add(cp);
	}

}
