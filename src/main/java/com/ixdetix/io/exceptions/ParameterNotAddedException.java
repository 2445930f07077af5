/*
 * Unchecked exception holding a message, a cause or both; it extends RuntimeException directly and
 * adds nothing beyond the inherited Throwable behaviour.
 */
package com.ixdetix.io.exceptions;

public class ParameterNotAddedException extends RuntimeException{

	private static final long serialVersionUID = -1516792405947461745L;

	public ParameterNotAddedException(String message) {
		super(message);
	}
	
	public ParameterNotAddedException(Throwable cause) {
		super(cause);
	}
	
	public ParameterNotAddedException(String message, Throwable cause) {
		super(message, cause);
	}
}
