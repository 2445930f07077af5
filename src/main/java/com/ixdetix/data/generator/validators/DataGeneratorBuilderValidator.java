/*
 * Contract for checks run against a generator class, where an implementation signals a failed
 * check by throwing DataGeneratorBuilderValidatorException.
 */
package com.ixdetix.data.generator.validators;

import com.ixdetix.data.generator.exceptions.DataGeneratorBuilderValidatorException;

public interface DataGeneratorBuilderValidator {

	public void validate(Class<?> dataGeneratorBuilder) throws DataGeneratorBuilderValidatorException;

}
