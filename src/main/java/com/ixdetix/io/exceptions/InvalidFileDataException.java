/*
 * Runtime exception wrapping a message, a cause or both; it adds no fields beyond the serial
 * version, so callers read everything from Throwable.
 */
package com.ixdetix.io.exceptions;

public class InvalidFileDataException extends RuntimeException{

	private static final long serialVersionUID = -1516792405947461745L;

	public InvalidFileDataException(String message) {
		super(message);
	}
	
	public InvalidFileDataException(Throwable cause) {
		super(cause);
	}
	
	public InvalidFileDataException(String message, Throwable cause) {
		super(message, cause);
	}
}
