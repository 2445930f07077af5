/*
 * Maps names to generator classes, not instances, in the single registry that createInstance
 * always returns, so every caller sees the same entries.
 */
package com.ixdetix.webapp.application;

/**
 * The user generator classes of the application, by name.
 */
public class ApplicationUserGenerators extends ApplicationRegistry<Class<?>> {

	private static final ApplicationUserGenerators INSTANCE = new ApplicationUserGenerators();

	private ApplicationUserGenerators() {
	}

	/**
	 * @return the one registry of the process
	 */
	public static ApplicationUserGenerators createInstance() {
		return INSTANCE;
	}

	public void addUserGenerator(String name, Class<?> object) {
		add(name, object);
	}

	public boolean containsUserGenerator(String name) {
		return contains(name);
	}

	public Class<?> findUserGenerator(String name) {
		return find(name);
	}

}
