/*
 * Unchecked exception for failures while removing a property value, built from a message, a cause
 * or both.
 */
package com.ixdetix.resourceBundle.exceptions;

public class OnRemovePropertyValueException extends RuntimeException {

	private static final long serialVersionUID = 9022738218976656780L;
	
	public OnRemovePropertyValueException(String message) {
		super(message);
	}
	
	public OnRemovePropertyValueException(Throwable cause) {
		super(cause);
	}
	
	public OnRemovePropertyValueException(String message, Throwable cause) {
		super(message, cause);
	}

}
