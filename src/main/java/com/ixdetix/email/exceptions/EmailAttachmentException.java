/*
 * Unchecked BusinessException subtype with no state of its own; each of the four constructors
 * forwards a message, a cause, both, or a collection of exceptions unchanged to the superclass.
 */
package com.ixdetix.email.exceptions;

import com.ixdetix.architecture.exceptions.BusinessException;

import java.util.Collection;

public class EmailAttachmentException extends BusinessException {

	
	private static final long serialVersionUID = 8055456058746746244L;

	public EmailAttachmentException(String message) {
		super(message);
	}

	public EmailAttachmentException(Throwable cause) {
		super(cause);
	}

	public EmailAttachmentException(String message, Throwable cause) {
		super(message, cause);
	}

	public EmailAttachmentException(Collection<?> exceptions) {
		super(exceptions);
	}
}
