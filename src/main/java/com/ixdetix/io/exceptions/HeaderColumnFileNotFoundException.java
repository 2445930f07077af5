/*
 * Unchecked exception whose constructors hand a message, a cause or both straight to
 * RuntimeException; callers may catch it but need not declare it.
 */
package com.ixdetix.io.exceptions;

public class HeaderColumnFileNotFoundException extends RuntimeException{

	private static final long serialVersionUID = -1516792405947461745L;

	public HeaderColumnFileNotFoundException(String message){
		super(message);
	}

	public HeaderColumnFileNotFoundException(Throwable cause){
		super(cause);
	}

	public HeaderColumnFileNotFoundException(String message, Throwable cause){
		super(message,cause);
	}
}
