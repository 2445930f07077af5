/*
 * Accepts parameters of the "ImportsStrategies" area. From each string value it builds an import
 * file command and registers it under the parameter's name with the object returned by
 * ApplicationImportFileCommands.createInstance().
 */
package com.ixdetix.configuration.initializer.impl;

import com.ixdetix.architecture.persistence.beans.ConfigurationParameter;
import com.ixdetix.common.helpers.ReflectionHelper;
import com.ixdetix.configuration.initializer.ConfigurationInitializer;
import com.ixdetix.io.processors.commands.imports.ImportFileProcessorCommand;
import com.ixdetix.webapp.application.ApplicationImportFileCommands;

public class ImportStrategiesInitializer extends ConfigurationInitializer {
	
	private static final String IMPORT_STRATEGIES_AREA_NAME = "ImportsStrategies";

	@Override
	public boolean appliesConfiguration(ConfigurationParameter cp) {
		
		// A null parameter is turned down here before isForParameterArea is called on it.
		if (cp != null) {
			if (cp.isForParameterArea(IMPORT_STRATEGIES_AREA_NAME)) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public void addConfiguration (ConfigurationParameter cp) {		
		// A created object that is not an ImportFileProcessorCommand makes the cast throw
		// ClassCastException, and nothing is added.
		ImportFileProcessorCommand importFileProcessorCommand = (ImportFileProcessorCommand) ReflectionHelper.createObject(cp.getStringValue());	
		ApplicationImportFileCommands.createInstance().addImportFileCommand(cp.getName(), importFileProcessorCommand);		
	}

}
