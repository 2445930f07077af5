/*
 * Marks a missing parameter with its own catchable type, which holds nothing beyond the message
 * and cause that RuntimeException keeps.
 */
package com.ixdetix.io.exceptions;

/**
 * Unchecked, so throwing methods need not declare it; each constructor only passes its arguments
 * to RuntimeException.
 */
public class ParameterNotFoundException extends RuntimeException{

	private static final long serialVersionUID = 5290712359004146361L;

	public ParameterNotFoundException(String message) {
		super(message);
	}
	
	public ParameterNotFoundException(Throwable cause) {
		super(cause);
	}
	
	public ParameterNotFoundException(String message, Throwable cause) {
		super(message, cause);
	}
}
