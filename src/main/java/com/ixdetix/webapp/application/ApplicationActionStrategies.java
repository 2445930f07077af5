/*
 * Exposes the shared name registry for action strategies through one static instance created when
 * the class loads. Every createInstance call therefore returns the same object and sees all
 * earlier additions.
 */
package com.ixdetix.webapp.application;

import com.ixdetix.webapp.actions.ActionStrategy;

/**
 * The action strategies of the application, by name.
 */
public class ApplicationActionStrategies extends ApplicationRegistry<ActionStrategy> {

	private static final ApplicationActionStrategies INSTANCE = new ApplicationActionStrategies();

	private ApplicationActionStrategies() {
	}

	/**
	 * @return the one registry of the process
	 */
	public static ApplicationActionStrategies createInstance() {
		return INSTANCE;
	}

	public void addActionStrategy(String name, ActionStrategy object) {
		add(name, object);
	}

	public ActionStrategy findActionStrategy(String name) {
		return find(name);
	}

}
