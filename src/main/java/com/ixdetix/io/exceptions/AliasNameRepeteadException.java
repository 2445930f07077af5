/*
 * Unchecked exception carrying a message, a cause or both; as a RuntimeException it needs no
 * throws clause where it is raised.
 */
package com.ixdetix.io.exceptions;

public class AliasNameRepeteadException extends RuntimeException{

	private static final long serialVersionUID = -1516792405947461745L;

	public AliasNameRepeteadException(String message) {
		super(message);
	}
	
	public AliasNameRepeteadException(Throwable cause) {
		super(cause);
	}
	
	public AliasNameRepeteadException(String message, Throwable cause) {
		super(message, cause);
	}
}
