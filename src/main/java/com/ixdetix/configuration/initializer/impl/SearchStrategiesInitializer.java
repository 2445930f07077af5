/*
 * Accepts parameters of the "SearchsStrategies" area, spelled exactly so. Each one becomes a
 * search strategy command registered under the parameter's name with
 * ApplicationSearchStrategyCommands.createInstance().
 */
package com.ixdetix.configuration.initializer.impl;

import com.ixdetix.architecture.persistence.beans.ConfigurationParameter;
import com.ixdetix.common.helpers.ReflectionHelper;
import com.ixdetix.configuration.initializer.ConfigurationInitializer;
import com.ixdetix.webapp.application.ApplicationSearchStrategyCommands;
import com.ixdetix.webapp.search.SearchStrategyCommand;

public class SearchStrategiesInitializer extends ConfigurationInitializer {
	
	private static final String SEARCH_STRATEGIES_AREA_NAME = "SearchsStrategies";

	@Override
	public boolean appliesConfiguration(ConfigurationParameter cp) {
		
		// Null parameters are rejected, not dereferenced.
		if (cp != null) {
			if (cp.isForParameterArea(SEARCH_STRATEGIES_AREA_NAME)) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public void addConfiguration (ConfigurationParameter cp) {
		// The cast throws ClassCastException if the created object is not a SearchStrategyCommand,
		// before the registry is touched.
		SearchStrategyCommand searchStrategyCommand = (SearchStrategyCommand) ReflectionHelper.createObject(cp.getStringValue());
		ApplicationSearchStrategyCommands.createInstance().addSearchStrategyCommand(cp.getName(), searchStrategyCommand);
	}

}
