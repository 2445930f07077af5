/*
 * Gives its failures a distinct type that callers can catch apart from other runtime exceptions,
 * with no state or behavior beyond RuntimeException's message and cause.
 */
package com.ixdetix.io.exceptions;

/**
 * Unchecked, so throwing methods need not declare it; each constructor only passes its arguments
 * to RuntimeException.
 */
public class FileProcessorRunnerValidatorException extends RuntimeException{

	private static final long serialVersionUID = -7311624004312690878L;

	public FileProcessorRunnerValidatorException(String message) {
		super(message);
	}
	
	public FileProcessorRunnerValidatorException(Throwable cause) {
		super(cause);
	}
	
	public FileProcessorRunnerValidatorException(String message, Throwable cause) {
		super(message, cause);
	}
}
