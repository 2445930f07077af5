package com.ixdetix.email.custom;

import com.ixdetix.common.keyValue.KeyValueResult;

/**
 * Provides extra properties to use when building an email.
 */
public interface CustomEmailPropertiesBuilder {

	/**
	 * Returns the key/value pairs to add as properties when an email is built.
	 */
	public KeyValueResult buildEmailProperties();
}
