/*
 * Builds a fixed list of seven initializers and routes configuration parameters to them. configure
 * passes each parameter to every initializer whose appliesConfiguration accepts it, and that
 * initializer then takes it through addConfiguration. initInitializers must run before configure;
 * otherwise the list is empty and configure does nothing.
 */
package com.ixdetix.configuration.container;

import com.ixdetix.architecture.persistence.beans.ConfigurationParameter;
import com.ixdetix.configuration.initializer.ConfigurationInitializer;
import com.ixdetix.configuration.initializer.impl.ActionStrategiesInitializer;
import com.ixdetix.configuration.initializer.impl.ExportRowStrategiesInitializer;
import com.ixdetix.configuration.initializer.impl.ExportStrategiesInitializer;
import com.ixdetix.configuration.initializer.impl.ImportRowStrategiesInitializer;
import com.ixdetix.configuration.initializer.impl.ImportStrategiesInitializer;
import com.ixdetix.configuration.initializer.impl.SearchStrategiesInitializer;
import com.ixdetix.configuration.initializer.impl.UserGeneratorsInitializer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ConfigurationInitializerContainer {
	
	private List<ConfigurationInitializer> initializers;
	
	public ConfigurationInitializerContainer () {
		this.initializers = new ArrayList<ConfigurationInitializer>();
	}
	
	/**
	 * Each call appends another seven instances, so calling it twice makes every matching
	 * parameter be handled twice.
	 */
	public <T extends ConfigurationInitializer> void initInitializers () {
		this.initializers.add(new ActionStrategiesInitializer());
		this.initializers.add(new ExportStrategiesInitializer());
		this.initializers.add(new ExportRowStrategiesInitializer());
		this.initializers.add(new ImportStrategiesInitializer());
		this.initializers.add(new ImportRowStrategiesInitializer());	
		this.initializers.add(new SearchStrategiesInitializer());
		this.initializers.add(new UserGeneratorsInitializer());
	}
	
	/**
	 * Hands every parameter to each initializer that applies to it.
	 */
	public void configure (Collection<ConfigurationParameter> parameters) {

		// Initializers form the outer loop, so every parameter for the first area is handled
		// before any parameter for the next. A parameter accepted by several initializers goes to
		// each of them. Null elements are skipped because all seven initializers reject null.
		for (ConfigurationInitializer ci : this.initializers) {
			for (ConfigurationParameter cp : parameters) {
				if (ci.appliesConfiguration(cp)) {
					ci.addConfiguration(cp);
				}
			}
		}
	}

}
