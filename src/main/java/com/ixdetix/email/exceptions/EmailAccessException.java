/*
 * Unchecked BusinessException subtype that adds no state: each of its four constructors passes a
 * message, a cause, both, or a collection of exceptions straight to the superclass.
 */
package com.ixdetix.email.exceptions;

import com.ixdetix.architecture.exceptions.BusinessException;

import java.util.Collection;

public class EmailAccessException extends BusinessException {

	
	private static final long serialVersionUID = 8055456058746746244L;

	public EmailAccessException(String message) {
		super(message);
	}

	public EmailAccessException(Throwable cause) {
		super(cause);
	}

	public EmailAccessException(String message, Throwable cause) {
		super(message, cause);
	}

	public EmailAccessException(Collection<?> exceptions) {
		super(exceptions);
	}
}
