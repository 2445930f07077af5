/*
 * Unchecked exception signalling that no property value exists for a requested key, built from a
 * message, a cause or both.
 */
package com.ixdetix.resourceBundle.exceptions;

public class PropertyValueKeyNotFoundException extends RuntimeException {

	private static final long serialVersionUID = 4690590578668400230L;

	public PropertyValueKeyNotFoundException(String message) {
		super(message);
	}

	public PropertyValueKeyNotFoundException(Throwable cause) {
		super(cause);
	}

	public PropertyValueKeyNotFoundException(String message, Throwable cause) {
		super(message, cause);
	}
}
