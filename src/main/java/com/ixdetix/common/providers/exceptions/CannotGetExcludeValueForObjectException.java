/*
 * Business exception for an exclude value that cannot be read from an object. All four
 * constructors pass the message and cause straight to BusinessException without adding anything.
 */
package com.ixdetix.common.providers.exceptions;

import com.ixdetix.architecture.exceptions.BusinessException;

public class CannotGetExcludeValueForObjectException extends BusinessException {

	private static final long serialVersionUID = 1L;

	public CannotGetExcludeValueForObjectException() {
		super();
	}

	public CannotGetExcludeValueForObjectException(String message) {
		super(message);
	}

	public CannotGetExcludeValueForObjectException(String message, Throwable cause) {
		super(message, cause);
	}

	public CannotGetExcludeValueForObjectException(Throwable cause) {
		super(cause);
	}

}
