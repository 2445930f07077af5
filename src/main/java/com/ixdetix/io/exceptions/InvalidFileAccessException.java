/*
 * Unchecked exception offering message-only, cause-only and message-plus-cause constructors, all
 * delegating directly to RuntimeException with no extra state of its own.
 */
package com.ixdetix.io.exceptions;

public class InvalidFileAccessException extends RuntimeException{

	private static final long serialVersionUID = -1516792405947461745L;

	public InvalidFileAccessException(String message) {
		super(message);
	}
	
	public InvalidFileAccessException(Throwable cause) {
		super(cause);
	}
	
	public InvalidFileAccessException(String message, Throwable cause) {
		super(message, cause);
	}
}
