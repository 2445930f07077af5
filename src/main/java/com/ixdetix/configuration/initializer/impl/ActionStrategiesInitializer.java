package com.ixdetix.configuration.initializer.impl;

import com.ixdetix.architecture.persistence.beans.ConfigurationParameter;
import com.ixdetix.common.helpers.ReflectionHelper;
import com.ixdetix.configuration.initializer.ConfigurationInitializer;
import com.ixdetix.webapp.actions.ActionStrategy;
import com.ixdetix.webapp.application.ApplicationActionStrategies;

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
		// The string value is a class name. An instance that is not an ActionStrategy fails here
		// with ClassCastException. It is registered under the parameter's name.
		ActionStrategy actionStrategy = (ActionStrategy) ReflectionHelper.createObject(cp.getStringValue());
		ApplicationActionStrategies.createInstance().addActionStrategy(cp.getName(), actionStrategy);
	}

}
