/*
 * Rejects any class lacking the RowProcessorCommand annotation by throwing
 * RowProcessorCommandValidatorException that names the class; otherwise it returns without looking
 * any further.
 */
package com.ixdetix.io.validators.impl;

import com.ixdetix.common.helpers.AnnotationHelper;
import com.ixdetix.io.annotations.RowProcessorCommand;
import com.ixdetix.io.exceptions.RowProcessorCommandValidatorException;
import com.ixdetix.io.validators.RowProcessorCommandValidator;

/**
 * The class must carry the RowProcessorCommand annotation that declares its columns.
 */
public class RowProcessorCommandAnnotationValidator implements RowProcessorCommandValidator {

	@Override
	public void validate(Class<?> importRowCommandClass) throws RowProcessorCommandValidatorException {
		if (!AnnotationHelper.hasAnnotation(importRowCommandClass, RowProcessorCommand.class)) {
			// getCanonicalName is null for anonymous and local classes, which then appear as null
			// in the message.
			throw new RowProcessorCommandValidatorException("Class [" + importRowCommandClass.getCanonicalName() + "] must have RowProcessorCommand annotation.");
		}
	}

}
