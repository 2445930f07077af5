/*
 * Holds export file commands by name in the process-wide registry, through a single instance
 * created eagerly, so every caller of createInstance shares the same entries.
 */
package com.ixdetix.webapp.application;

import com.ixdetix.io.processors.commands.exports.ExportFileProcessorCommand;

/**
 * The export file commands of the application, by name.
 */
public class ApplicationExportFileCommands extends ApplicationRegistry<ExportFileProcessorCommand> {

	private static final ApplicationExportFileCommands INSTANCE = new ApplicationExportFileCommands();

	private ApplicationExportFileCommands() {
	}

	/**
	 * @return the one registry of the process
	 */
	public static ApplicationExportFileCommands createInstance() {
		return INSTANCE;
	}

	/**
	 * Registering a name a second time replaces its command.
	 */
	public void addExportFileCommand(String name, ExportFileProcessorCommand object) {
		add(name, object);
	}

	public boolean containsExportFileCommand(String name) {
		return contains(name);
	}

	public ExportFileProcessorCommand findExportFileCommand(String name) {
		return find(name);
	}

}
