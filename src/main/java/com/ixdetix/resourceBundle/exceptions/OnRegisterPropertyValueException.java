/*
 * Checked exception for failures while registering a property value; as a ResourceBundleException
 * subclass it must be caught or declared.
 */
package com.ixdetix.resourceBundle.exceptions;

public class OnRegisterPropertyValueException extends ResourceBundleException {

	private static final long serialVersionUID = 9022738218976656780L;
	
	public OnRegisterPropertyValueException(String message) {
		super(message);
	}
	
	public OnRegisterPropertyValueException(Throwable cause) {
		super(cause);
	}
	
	public OnRegisterPropertyValueException(String message, Throwable cause) {
		super(message, cause);
	}
	
}
