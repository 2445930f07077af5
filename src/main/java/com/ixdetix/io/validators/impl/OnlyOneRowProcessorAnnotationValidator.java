/*
 * Checks every method ReflectionHelper.getAllMethodFor returns for the class, and throws unless
 * AnnotationHelper.hasOnlyOneAnnotationInstance accepts them for RowProcessor.
 */
package com.ixdetix.io.validators.impl;

import com.ixdetix.common.helpers.AnnotationHelper;
import com.ixdetix.common.helpers.ReflectionHelper;
import com.ixdetix.io.annotations.RowProcessor;
import com.ixdetix.io.exceptions.RowProcessorCommandValidatorException;
import com.ixdetix.io.validators.RowProcessorCommandValidator;

import java.lang.reflect.Method;

public class OnlyOneRowProcessorAnnotationValidator implements RowProcessorCommandValidator {

	@Override
	public void validate(Class<?> importRowCommandClass) throws RowProcessorCommandValidatorException {
		// Unlike most row validators here, this one runs whether or not the class carries
		// RowProcessorCommand.
		Method[] methods = ReflectionHelper.getAllMethodFor(importRowCommandClass);
		boolean hasOnlyOne = AnnotationHelper.hasOnlyOneAnnotationInstance(methods, RowProcessor.class);
		if (!hasOnlyOne) {
			throw new RowProcessorCommandValidatorException("Class [" + importRowCommandClass.getCanonicalName() + "] must have one and only one method with RowProcessor annotation.");
		}
	}

}
