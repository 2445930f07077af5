/*
 * Unchecked exception, so callers need not declare it, that passes a message, a cause, or both to
 * RuntimeException's constructors.
 */
package com.ixdetix.data.generator.exceptions;

public class DataGeneratorBuilderValidatorException extends RuntimeException {
	private static final long serialVersionUID = -2267173391626302537L;

	public DataGeneratorBuilderValidatorException(String message) {
		super(message);
	}
	
	public DataGeneratorBuilderValidatorException(Throwable cause) {
		super(cause);
	}
	
	public DataGeneratorBuilderValidatorException(String message, Throwable cause) {
		super(message, cause);
	}
}
