/*
 * Unchecked exception carrying a message, a cause or both; wrapping a checked failure in it lets
 * that failure pass undeclared through calling methods.
 */
package com.ixdetix.io.exceptions;

public class TransformerProcessorException extends RuntimeException{

	private static final long serialVersionUID = -1516792405947461745L;

	public TransformerProcessorException(String message) {
		super(message);
	}
	
	public TransformerProcessorException(Throwable cause) {
		super(cause);
	}
	
	public TransformerProcessorException(String message, Throwable cause) {
		super(message, cause);
	}
}
