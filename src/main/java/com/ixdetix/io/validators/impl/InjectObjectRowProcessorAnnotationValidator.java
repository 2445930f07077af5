/*
 * For classes annotated with RowProcessorCommand, rejects a RowProcessor method that asks for
 * inject while leaving object at Object.class, since then there is no specific class whose
 * attributes could be filled.
 */
package com.ixdetix.io.validators.impl;

import com.ixdetix.common.helpers.AnnotationHelper;
import com.ixdetix.common.helpers.ReflectionHelper;
import com.ixdetix.io.annotations.RowProcessor;
import com.ixdetix.io.annotations.RowProcessorCommand;
import com.ixdetix.io.exceptions.RowProcessorCommandValidatorException;
import com.ixdetix.io.validators.RowProcessorCommandValidator;

import java.lang.reflect.Method;

public class InjectObjectRowProcessorAnnotationValidator implements RowProcessorCommandValidator {

	@Override
	public void validate(Class<?> importRowCommandClass) throws RowProcessorCommandValidatorException {
		boolean hasAnnotation = AnnotationHelper.hasAnnotation(importRowCommandClass, RowProcessorCommand.class); 
		if (hasAnnotation) {
			// The first method with RowProcessor that getAllMethodWith returns is the one read.
			Method rowProcessorMethod = ReflectionHelper.getAllMethodWith(RowProcessor.class, importRowCommandClass)[0];
			RowProcessor rowProcessor = AnnotationHelper.getAnnotation(rowProcessorMethod, RowProcessor.class);
			// Example: object Order with inject true passes, Object.class with inject false
			// passes, and Object.class with inject true throws.
			if (Object.class.equals(rowProcessor.object()) && rowProcessor.inject()) {
				throw new RowProcessorCommandValidatorException("Cannot inject ["+rowProcessor.inject()+"] attributes automatically in an object class [" + rowProcessor.object()+"].");
			}
		}
	}

}
