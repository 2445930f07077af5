/*
 * Runtime exception with message, cause and message-plus-cause constructors, all forwarding to
 * RuntimeException, so any method can throw it without declaring it anywhere.
 */
package com.ixdetix.io.exceptions;

public class RowProcessorCommandValidatorException extends RuntimeException{

	private static final long serialVersionUID = -1516792405947461745L;

	public RowProcessorCommandValidatorException(String message) {
		super(message);
	}
	
	public RowProcessorCommandValidatorException(Throwable cause) {
		super(cause);
	}
	
	public RowProcessorCommandValidatorException(String message, Throwable cause) {
		super(message, cause);
	}
}
