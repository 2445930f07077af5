/*
 * Narrower OnFindPropertyValueException for a lookup that matched more than one property value, so
 * handlers of find failures also catch it.
 */
package com.ixdetix.resourceBundle.exceptions;

public class NotUniquePropertyValueException extends OnFindPropertyValueException {

	private static final long serialVersionUID = 3928147475733658204L;

	public NotUniquePropertyValueException(String message) {
		super(message);
	}

	public NotUniquePropertyValueException(Throwable cause) {
		super(cause);
	}

	public NotUniquePropertyValueException(String message, Throwable cause) {
		super(message, cause);
	}

}
