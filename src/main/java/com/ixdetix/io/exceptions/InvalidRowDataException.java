/*
 * Unchecked exception built from a message, a cause or both; the cause-only form lets
 * RuntimeException derive the message from that cause.
 */
package com.ixdetix.io.exceptions;

public class InvalidRowDataException extends RuntimeException{

	private static final long serialVersionUID = -1516792405947461745L;

	public InvalidRowDataException(String message) {
		super(message);
	}
	
	public InvalidRowDataException(Throwable cause) {
		super(cause);
	}
	
	public InvalidRowDataException(String message, Throwable cause) {
		super(message, cause);
	}
}
