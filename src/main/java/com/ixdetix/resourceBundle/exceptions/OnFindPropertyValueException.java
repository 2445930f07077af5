/*
 * Unchecked base exception for failures while finding property values;
 * NotUniquePropertyValueException extends it for multiple matches.
 */
package com.ixdetix.resourceBundle.exceptions;

public class OnFindPropertyValueException extends RuntimeException{

	private static final long serialVersionUID = 9022738218976656780L;
	
	public OnFindPropertyValueException(String message) {
		super(message);
	}
	
	public OnFindPropertyValueException(Throwable cause) {
		super(cause);
	}
	
	public OnFindPropertyValueException(String message, Throwable cause) {
		super(message, cause);
	}
}
