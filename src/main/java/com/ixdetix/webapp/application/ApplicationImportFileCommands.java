/*
 * Holds import file commands by name in the process-wide registry through its single eager
 * instance. This class offers only add, with no contains or find of its own.
 */
package com.ixdetix.webapp.application;

import com.ixdetix.io.processors.commands.imports.ImportFileProcessorCommand;

/**
 * The import file commands of the application, by name.
 */
public class ApplicationImportFileCommands extends ApplicationRegistry<ImportFileProcessorCommand> {

	private static final ApplicationImportFileCommands INSTANCE = new ApplicationImportFileCommands();

	private ApplicationImportFileCommands() {
	}

	/**
	 * @return the one registry of the process
	 */
	public static ApplicationImportFileCommands createInstance() {
		return INSTANCE;
	}

	public void addImportFileCommand(String name, ImportFileProcessorCommand object) {
		add(name, object);
	}

}
