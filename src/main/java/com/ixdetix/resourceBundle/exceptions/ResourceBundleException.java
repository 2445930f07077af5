/*
 * Checked base exception; OnRegisterPropertyValueException extends it, whereas the other
 * exceptions in this package are unchecked.
 */
package com.ixdetix.resourceBundle.exceptions;

public class ResourceBundleException extends Exception {

	private static final long serialVersionUID = 4690590578668400230L;

	public ResourceBundleException(String message) {
		super(message);
	}

	public ResourceBundleException(Throwable cause) {
		super(cause);
	}

	public ResourceBundleException(String message, Throwable cause) {
		super(message, cause);
	}
}
