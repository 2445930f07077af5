/*
 * Unchecked exception signalling an invalid property-value key; it carries a message, a cause or
 * both, and callers need not declare it.
 */
package com.ixdetix.resourceBundle.exceptions;

public class InvalidPropertyValueKeyException extends RuntimeException {

	private static final long serialVersionUID = 4690590578668400230L;

	public InvalidPropertyValueKeyException(String message) {
		super(message);
	}

	public InvalidPropertyValueKeyException(Throwable cause) {
		super(cause);
	}

	public InvalidPropertyValueKeyException(String message, Throwable cause) {
		super(message, cause);
	}
}
