/*
 * Contract for checking a file processor runner class, failing with
 * FileProcessorRunnerValidatorException.
 */
package com.ixdetix.io.validators;

import com.ixdetix.io.exceptions.FileProcessorRunnerValidatorException;

public interface FileProcessorRunnerValidator {

	void validate(Class<?> fileProcessorRunnerClass) throws FileProcessorRunnerValidatorException;

}
