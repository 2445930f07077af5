/*
 * Runtime exception with three constructors, for a message, a wrapped cause or both, so the
 * underlying failure can stay attached when rethrown.
 */
package com.ixdetix.io.exceptions;

public class ColumnRowHeaderException extends RuntimeException{

	private static final long serialVersionUID = -1516792405947461745L;

	public ColumnRowHeaderException(String message) {
		super(message);
	}
	
	public ColumnRowHeaderException(Throwable cause) {
		super(cause);
	}
	
	public ColumnRowHeaderException(String message, Throwable cause) {
		super(message, cause);
	}
	
}
