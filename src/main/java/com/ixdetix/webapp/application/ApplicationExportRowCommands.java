/*
 * Holds export row commands by name in one eagerly created registry instance that all callers
 * share through createInstance.
 */
package com.ixdetix.webapp.application;

import com.ixdetix.io.processors.commands.exports.ExportRowProcessorCommand;

/**
 * The export row commands of the application, by name.
 */
public class ApplicationExportRowCommands extends ApplicationRegistry<ExportRowProcessorCommand> {

	private static final ApplicationExportRowCommands INSTANCE = new ApplicationExportRowCommands();

	private ApplicationExportRowCommands() {
	}

	/**
	 * @return the one registry of the process
	 */
	public static ApplicationExportRowCommands createInstance() {
		return INSTANCE;
	}

	/**
	 * A repeated name overwrites the command stored before it.
	 */
	public void addExportRowCommand(String name, ExportRowProcessorCommand object) {
		add(name, object);
	}

	public boolean containsExportRowCommand(String name) {
		return contains(name);
	}

	public ExportRowProcessorCommand findExportRowCommand(String name) {
		return find(name);
	}

}
