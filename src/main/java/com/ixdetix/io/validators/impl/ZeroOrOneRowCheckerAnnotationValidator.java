/*
 * Throws when ReflectionHelper.getAllMethodWith finds more than one method of the class carrying
 * RowChecker.
 */
package com.ixdetix.io.validators.impl;

import com.ixdetix.common.helpers.ReflectionHelper;
import com.ixdetix.io.annotations.RowChecker;
import com.ixdetix.io.exceptions.RowProcessorCommandValidatorException;
import com.ixdetix.io.validators.RowProcessorCommandValidator;

import java.lang.reflect.Method;

public class ZeroOrOneRowCheckerAnnotationValidator implements RowProcessorCommandValidator {

	@Override
	public void validate(Class<?> importRowCommandClass) throws RowProcessorCommandValidatorException {
		Method[] methods = ReflectionHelper.getAllMethodWith(RowChecker.class ,importRowCommandClass);
		// A null or empty result passes, so a class with no RowChecker method is accepted; the
		// check does not require RowProcessorCommand.
		if (methods != null && methods.length > 1) {
			throw new RowProcessorCommandValidatorException("Class [" + importRowCommandClass.getCanonicalName() + "] must have zero or one method with RowChecker annotation.");
		}
	}

}
