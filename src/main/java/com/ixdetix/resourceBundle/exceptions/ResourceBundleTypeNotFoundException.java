/*
 * Unchecked exception signalling that a requested resource-bundle type was not found, built from a
 * message, a cause or both.
 */
package com.ixdetix.resourceBundle.exceptions;

public class ResourceBundleTypeNotFoundException extends RuntimeException {

	private static final long serialVersionUID = 4690590578668400230L;

	public ResourceBundleTypeNotFoundException(String message) {
		super(message);
	}

	public ResourceBundleTypeNotFoundException(Throwable cause) {
		super(cause);
	}

	public ResourceBundleTypeNotFoundException(String message, Throwable cause) {
		super(message, cause);
	}

}
