/*
 * Runtime exception delegating all three constructors to RuntimeException, carrying a message, a
 * cause or both, and requiring no throws declaration from its callers.
 */
package com.ixdetix.io.exceptions;

public class InvalidRowValueAccessException extends RuntimeException{

	private static final long serialVersionUID = -1516792405947461745L;

	public InvalidRowValueAccessException(String message) {
		super(message);
	}
	
	public InvalidRowValueAccessException(Throwable cause) {
		super(cause);
	}
	
	public InvalidRowValueAccessException(String message, Throwable cause) {
		super(message, cause);
	}
}
