/*
 * Backs each named registry with one synchronized map per instance; subclasses expose typed add,
 * contains and find over it.
 */
package com.ixdetix.webapp.application;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide registry of named objects, shared by every request: one request registers what
 * another one finds.
 * 
 * @param <T> the type of the registered objects
 */
public abstract class ApplicationRegistry<T> {

	/**
	 * Each map call locks the map, so requests may add and look up at the same time. A null name
	 * is allowed as a HashMap key, and adding an existing name replaces its object.
	 */
	private final Map<String, T> registered = Collections.synchronizedMap(new HashMap<String, T>());

	protected void add(String name, T object) {
		registered.put(name, object);
	}

	protected boolean contains(String name) {
		return registered.containsKey(name);
	}

	/**
	 * @return the object registered under the name, or null
	 */
	protected T find(String name) {
		return registered.get(name);
	}

}
