/*
 * Accepts parameters of the "ExportsStrategies" area. From each parameter's string value it builds
 * an export file command and registers it under the parameter's name with the object returned by
 * ApplicationExportFileCommands.createInstance().
 */
package com.ixdetix.configuration.initializer.impl;

import com.ixdetix.architecture.persistence.beans.ConfigurationParameter;
import com.ixdetix.common.helpers.ReflectionHelper;
import com.ixdetix.configuration.initializer.ConfigurationInitializer;
import com.ixdetix.io.processors.commands.exports.ExportFileProcessorCommand;
import com.ixdetix.webapp.application.ApplicationExportFileCommands;

public class ExportStrategiesInitializer extends ConfigurationInitializer {
	
	private static final String EXPORT_STRATEGIES_AREA_NAME = "ExportsStrategies";

	@Override
	public boolean appliesConfiguration(ConfigurationParameter cp) {
		
		// Null parameters return false instead of reaching isForParameterArea.
		if (cp != null) {
			if (cp.isForParameterArea(EXPORT_STRATEGIES_AREA_NAME)) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public void addConfiguration (ConfigurationParameter cp) {		
		// The cast throws ClassCastException when the created object is not an
		// ExportFileProcessorCommand, so registration is skipped for that parameter.
		ExportFileProcessorCommand exportFileProcessorCommand = (ExportFileProcessorCommand) ReflectionHelper.createObject(cp.getStringValue());	
		ApplicationExportFileCommands.createInstance().addExportFileCommand(cp.getName(), exportFileProcessorCommand);		
	}

}
