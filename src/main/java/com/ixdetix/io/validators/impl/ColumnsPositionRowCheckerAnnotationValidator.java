/*
 * For classes annotated with RowProcessorCommand, checks each columnsParameters entry of the
 * method AnnotationHelper finds with RowChecker against the count of declared ColumnRow entries.
 * It throws RowProcessorCommandValidatorException at the first entry out of range.
 */
package com.ixdetix.io.validators.impl;

import com.ixdetix.common.helpers.AnnotationHelper;
import com.ixdetix.io.annotations.RowChecker;
import com.ixdetix.io.annotations.RowProcessorCommand;
import com.ixdetix.io.exceptions.RowProcessorCommandValidatorException;
import com.ixdetix.io.validators.RowProcessorCommandValidator;

import java.lang.reflect.Method;

/**
 * Rejects RowChecker column positions, 1-based as the row command reads them, outside 1 to the
 * number of columns the command declares.
 */
public class ColumnsPositionRowCheckerAnnotationValidator implements RowProcessorCommandValidator {

	@Override
	public void validate(Class<?> importRowCommandClass) throws RowProcessorCommandValidatorException {
		boolean hasAnnotation = AnnotationHelper.hasAnnotation(importRowCommandClass, RowProcessorCommand.class); 
		if (hasAnnotation) {
			RowProcessorCommand rowProcessorCommand = AnnotationHelper.getAnnotation(importRowCommandClass, RowProcessorCommand.class);
			Method rowCheckerMethod = AnnotationHelper.getMethodWithAnnotation(importRowCommandClass, RowChecker.class);
			// With no RowChecker method there are no positions to check, and the class passes.
			if (rowCheckerMethod != null) {
				RowChecker rowChecker = AnnotationHelper.getAnnotation(rowCheckerMethod, RowChecker.class);
				for(int pos : rowChecker.columnsParameters()) {
					// Zero is rejected because positions start at 1; with 2 declared columns, {2}
					// passes and {0} or {3} throws. With no declared columns every listed position
					// fails.
					if (pos < 1 || pos > rowProcessorCommand.columnsRow().length) {
						throw new RowProcessorCommandValidatorException("Invalid column number [" + pos + "] for row processor class [" + importRowCommandClass.getName() + "]. It declared [" + rowProcessorCommand.columnsRow().length + "] columns.");
					}
				}
			}
		}
	}

}
