/*
 * Accepts parameters of the "ExportRowsStrategies" area. Each one becomes an export row command,
 * registered under the parameter's name with the object returned by
 * ApplicationExportRowCommands.createInstance().
 */
package com.ixdetix.configuration.initializer.impl;

import com.ixdetix.architecture.persistence.beans.ConfigurationParameter;
import com.ixdetix.common.helpers.ReflectionHelper;
import com.ixdetix.configuration.initializer.ConfigurationInitializer;
import com.ixdetix.io.processors.commands.exports.ExportRowProcessorCommand;
import com.ixdetix.webapp.application.ApplicationExportRowCommands;

public class ExportRowStrategiesInitializer extends ConfigurationInitializer {
	
	private static final String ROW_STRATEGIES_AREA_NAME = "ExportRowsStrategies";

	@Override
	public boolean appliesConfiguration(ConfigurationParameter cp) {
		
		// A null parameter is rejected here rather than failing on isForParameterArea.
		if (cp != null) {
			if (cp.isForParameterArea(ROW_STRATEGIES_AREA_NAME)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Does not call super, so the parameter is not kept in the base class list.
	 */
	@Override
	public void addConfiguration (ConfigurationParameter cp) {		
		// If the object ReflectionHelper builds from the string value is not an
		// ExportRowProcessorCommand, the cast throws ClassCastException and nothing is registered.
		ExportRowProcessorCommand exportRowProcessorCommand = (ExportRowProcessorCommand) ReflectionHelper.createObject(cp.getStringValue());		
		ApplicationExportRowCommands.createInstance().addExportRowCommand(cp.getName(), exportRowProcessorCommand);
	}

}
