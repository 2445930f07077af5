/*
 * Accepts parameters of the "UserGenerators" area. For each one it registers a Class, resolved
 * from the parameter's string value, under the parameter's name with
 * ApplicationUserGenerators.createInstance().
 */
package com.ixdetix.configuration.initializer.impl;

import com.ixdetix.architecture.persistence.beans.ConfigurationParameter;
import com.ixdetix.common.helpers.ReflectionHelper;
import com.ixdetix.configuration.initializer.ConfigurationInitializer;
import com.ixdetix.webapp.application.ApplicationUserGenerators;

public class UserGeneratorsInitializer extends ConfigurationInitializer {
	
	private static final String USER_GENERATORS_AREA_NAME = "UserGenerators";

	@Override
	public boolean appliesConfiguration(ConfigurationParameter cp) {
		
		// A null parameter is refused.
		if (cp != null) {
			if (cp.isForParameterArea(USER_GENERATORS_AREA_NAME)) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public void addConfiguration (ConfigurationParameter cp) {
		// Only the class is looked up; unlike the other initializers, no instance is created or
		// cast here.
		Class<?> userGeneratorClass = ReflectionHelper.getClassFrom(cp.getStringValue());
		ApplicationUserGenerators.createInstance().addUserGenerator(cp.getName(), userGeneratorClass);
	}

}
