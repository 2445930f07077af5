/*
 * Unchecked exception for failures involving the current internationalizer, built from a message,
 * a cause or both.
 */
package com.ixdetix.resourceBundle.exceptions;

public class CurrentInternationalizerException extends RuntimeException {

	private static final long serialVersionUID = 9022738218976656780L;

	public CurrentInternationalizerException(String message) {
		super(message);
	}

	public CurrentInternationalizerException(Throwable cause) {
		super(cause);
	}

	public CurrentInternationalizerException(String message, Throwable cause) {
		super(message, cause);
	}
}
