package com.ixdetix.configuration.initializer.impl;

import com.ixdetix.architecture.persistence.beans.ConfigurationParameter;
import com.ixdetix.configuration.initializer.ConfigurationInitializer;

public class ActionStrategiesInitializer extends ConfigurationInitializer {
	
	private static final String ACTIONS_STRATEGIES_AREA_NAME = "ActionsStrategies";

	/**
	 * Claims only parameters of the ActionsStrategies area. A null parameter is rejected, so
	 * collections holding nulls pass through safely.
	 */
	@Override
	public boolean appliesConfiguration(ConfigurationParameter cp) {
		
		if (cp != null) {
			if (cp.isForParameterArea(ACTIONS_STRATEGIES_AREA_NAME)) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public void addConfiguration (ConfigurationParameter cp) {
		
	}

}
