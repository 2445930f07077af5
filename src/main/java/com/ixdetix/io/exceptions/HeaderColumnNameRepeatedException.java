/*
 * Runtime exception that passes a message, a cause or both to its superclass, so it propagates
 * without being declared in any method signature.
 */
package com.ixdetix.io.exceptions;

public class HeaderColumnNameRepeatedException extends RuntimeException{

	private static final long serialVersionUID = -1516792405947461745L;

	public HeaderColumnNameRepeatedException(String message) {
		super(message);
	}
	
	public HeaderColumnNameRepeatedException(Throwable cause) {
		super(cause);
	}
	
	public HeaderColumnNameRepeatedException(String message, Throwable cause) {
		super(message, cause);
	}
}
