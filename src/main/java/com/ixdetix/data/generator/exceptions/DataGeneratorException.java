/*
 * Gives data generation failures one unchecked type; the three constructors only pass a message, a
 * cause or both on to RuntimeException.
 */
package com.ixdetix.data.generator.exceptions;

/**
 * Unchecked exception for the failures of data generation, so callers, comparators included, need
 * not declare it.
 */
public class DataGeneratorException extends RuntimeException {
	private static final long serialVersionUID = 4783095713608291432L;

	public DataGeneratorException(String message) {
		super(message);
	}
	
	public DataGeneratorException(Throwable cause) {
		super(cause);
	}
	
	public DataGeneratorException(String message, Throwable cause) {
		super(message, cause);
	}
}
