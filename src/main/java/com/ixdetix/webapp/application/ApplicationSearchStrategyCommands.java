/*
 * Holds search strategy commands by name in the shared registry, through the one instance built at
 * class load that createInstance always returns.
 */
package com.ixdetix.webapp.application;

import com.ixdetix.webapp.search.SearchStrategyCommand;

/**
 * The search strategies of the application, by name.
 */
public class ApplicationSearchStrategyCommands extends ApplicationRegistry<SearchStrategyCommand> {

	private static final ApplicationSearchStrategyCommands INSTANCE = new ApplicationSearchStrategyCommands();

	private ApplicationSearchStrategyCommands() {
	}

	/**
	 * @return the one registry of the process
	 */
	public static ApplicationSearchStrategyCommands createInstance() {
		return INSTANCE;
	}

	/**
	 * A name that is already registered gets the new command in place of the old one.
	 */
	public void addSearchStrategyCommand(String name, SearchStrategyCommand object) {
		add(name, object);
	}

	public boolean containsSearchStrategyCommand(String name) {
		return contains(name);
	}

	public SearchStrategyCommand findSearchStrategyCommand(String name) {
		return find(name);
	}

}
