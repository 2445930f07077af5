/*
 * A business exception type that holds no state of its own; catch blocks tell it apart from other
 * BusinessException subclasses only by its class.
 */
package com.ixdetix.common.providers.exceptions;

import com.ixdetix.architecture.exceptions.BusinessException;

/**
 * A BusinessException subtype; each constructor only passes message and cause to the superclass.
 */
public class ObjectNotSupportIdentifierNameException extends BusinessException {

	private static final long serialVersionUID = 1L;

	public ObjectNotSupportIdentifierNameException() {
		super();
	}

	public ObjectNotSupportIdentifierNameException(String message) {
		super(message);
	}

	public ObjectNotSupportIdentifierNameException(String message, Throwable cause) {
		super(message, cause);
	}

	public ObjectNotSupportIdentifierNameException(Throwable cause) {
		super(cause);
	}

}
