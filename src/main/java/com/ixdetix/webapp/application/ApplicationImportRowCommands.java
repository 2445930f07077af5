/*
 * Registers import row commands by name in one shared instance created at class load. Only add is
 * exposed here, without contains or find.
 */
package com.ixdetix.webapp.application;

import com.ixdetix.io.processors.commands.imports.ImportRowProcessorCommand;

/**
 * The import row commands of the application, by name.
 */
public class ApplicationImportRowCommands extends ApplicationRegistry<ImportRowProcessorCommand> {

	private static final ApplicationImportRowCommands INSTANCE = new ApplicationImportRowCommands();

	private ApplicationImportRowCommands() {
	}

	/**
	 * @return the one registry of the process
	 */
	public static ApplicationImportRowCommands createInstance() {
		return INSTANCE;
	}

	public void addImportRowCommand(String name, ImportRowProcessorCommand object) {
		add(name, object);
	}

}
