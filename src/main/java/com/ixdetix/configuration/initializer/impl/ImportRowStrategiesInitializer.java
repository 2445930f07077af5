/*
 * Accepts parameters of the "ImportRowsStrategies" area. It creates an object from each string
 * value, wraps it in an AnnotationImportRowProcessorCommand and registers the wrapper under the
 * parameter's name with ApplicationImportRowCommands.createInstance().
 */
package com.ixdetix.configuration.initializer.impl;

import com.ixdetix.architecture.persistence.beans.ConfigurationParameter;
import com.ixdetix.common.helpers.ReflectionHelper;
import com.ixdetix.configuration.initializer.ConfigurationInitializer;
import com.ixdetix.io.processors.commands.impl.AnnotationImportRowProcessorCommand;
import com.ixdetix.webapp.application.ApplicationImportRowCommands;

public class ImportRowStrategiesInitializer extends ConfigurationInitializer {
	
	private static final String ROW_STRATEGIES_AREA_NAME = "ImportRowsStrategies";

	@Override
	public boolean appliesConfiguration(ConfigurationParameter cp) {
		
		// A null parameter is never accepted.
		if (cp != null) {
			if (cp.isForParameterArea(ROW_STRATEGIES_AREA_NAME)) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public void addConfiguration (ConfigurationParameter cp) {
		// No cast is made here, so any created object is passed on; what it must provide is left
		// to the AnnotationImportRowProcessorCommand constructor.
		Object objectRowProcessorCommand = ReflectionHelper.createObject(cp.getStringValue());
		AnnotationImportRowProcessorCommand rowProcessorCommand = new AnnotationImportRowProcessorCommand(objectRowProcessorCommand);
		ApplicationImportRowCommands.createInstance().addImportRowCommand(cp.getName(), rowProcessorCommand);
	}

}
