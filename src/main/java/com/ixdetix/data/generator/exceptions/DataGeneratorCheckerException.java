/*
 * Unchecked RuntimeException subclass that only passes a message, a cause, or both to its
 * superclass constructors.
 */
package com.ixdetix.data.generator.exceptions;

public class DataGeneratorCheckerException extends RuntimeException {
	private static final long serialVersionUID = -2267173391626302537L;

	public DataGeneratorCheckerException(String message) {
		super(message);
	}
	
	public DataGeneratorCheckerException(Throwable cause) {
		super(cause);
	}
	
	public DataGeneratorCheckerException(String message, Throwable cause) {
		super(message, cause);
	}
}
