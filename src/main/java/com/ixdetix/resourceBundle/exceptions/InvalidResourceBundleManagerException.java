/*
 * Unchecked exception signalling an invalid resource-bundle manager; it carries a message, a cause
 * or both, and callers need not declare it.
 */
package com.ixdetix.resourceBundle.exceptions;

public class InvalidResourceBundleManagerException extends RuntimeException {

	private static final long serialVersionUID = 4690590578668400230L;

	public InvalidResourceBundleManagerException(String message) {
		super(message);
	}

	public InvalidResourceBundleManagerException(Throwable cause) {
		super(cause);
	}

	public InvalidResourceBundleManagerException(String message, Throwable cause) {
		super(message, cause);
	}
}
