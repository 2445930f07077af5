/*
 * Unchecked BusinessException subtype that EmailServiceImpl throws when sending fails; its four
 * constructors pass a message, cause, both, or an exception collection to the superclass.
 */
package com.ixdetix.email.exceptions;

import com.ixdetix.architecture.exceptions.BusinessException;

import java.util.Collection;

public class EmailSendlException extends BusinessException {

	
	private static final long serialVersionUID = 8055456058746746244L;

	public EmailSendlException(String message) {
		super(message);
	}

	public EmailSendlException(Throwable cause) {
		super(cause);
	}

	public EmailSendlException(String message, Throwable cause) {
		super(message, cause);
	}

	public EmailSendlException(Collection<?> exceptions) {
		super(exceptions);
	}
}
