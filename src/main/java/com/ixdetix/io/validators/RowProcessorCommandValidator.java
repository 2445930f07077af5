/*
 * Contract for checking a row command class, failing with RowProcessorCommandValidatorException.
 */
package com.ixdetix.io.validators;

import com.ixdetix.io.exceptions.RowProcessorCommandValidatorException;

public interface RowProcessorCommandValidator {

	void validate(Class<?> importRowCommandClass) throws RowProcessorCommandValidatorException;

}
