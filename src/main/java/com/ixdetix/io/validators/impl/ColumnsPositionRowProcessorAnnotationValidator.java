/*
 * For classes annotated with RowProcessorCommand, checks each columnsParameters entry of the
 * RowProcessor method against the declared column count. This is the range
 * ColumnsParametersRowProcessorAnnotationValidator relies on when it reads columnsRow at pos - 1.
 * The first entry out of range throws RowProcessorCommandValidatorException.
 */
package com.ixdetix.io.validators.impl;

import com.ixdetix.common.helpers.AnnotationHelper;
import com.ixdetix.io.annotations.RowProcessor;
import com.ixdetix.io.annotations.RowProcessorCommand;
import com.ixdetix.io.exceptions.RowProcessorCommandValidatorException;
import com.ixdetix.io.validators.RowProcessorCommandValidator;

import java.lang.reflect.Method;

/**
 * RowProcessor column positions are 1-based, as the row command reads them, and must fall in 1 to
 * columnsRow().length; with 3 declared columns only 1, 2 and 3 pass.
 */
public class ColumnsPositionRowProcessorAnnotationValidator implements RowProcessorCommandValidator {

	@Override
	public void validate(Class<?> importRowCommandClass) throws RowProcessorCommandValidatorException {
		boolean hasAnnotation = AnnotationHelper.hasAnnotation(importRowCommandClass, RowProcessorCommand.class); 
		if (hasAnnotation) {
			RowProcessorCommand rowProcessorCommand = AnnotationHelper.getAnnotation(importRowCommandClass, RowProcessorCommand.class);
			Method rowProcessorMethod = AnnotationHelper.getMethodWithAnnotation(importRowCommandClass, RowProcessor.class);
			// A class without a RowProcessor method passes this check.
			if (rowProcessorMethod != null) {
				RowProcessor rowProcessor = AnnotationHelper.getAnnotation(rowProcessorMethod, RowProcessor.class);
				for(int pos : rowProcessor.columnsParameters()) {
					// An empty columnsParameters skips the loop; with no declared columns any
					// listed position fails, since the upper bound is 0.
					if (pos < 1 || pos > rowProcessorCommand.columnsRow().length) {
						throw new RowProcessorCommandValidatorException("Invalid column number [" + pos + "] for row processor class [" + importRowCommandClass.getName() + "]. It declared [" + rowProcessorCommand.columnsRow().length + "] columns.");
					}
				}
			}
		}
	}

}
