/*
 * For classes annotated with RowProcessorCommand, requires every declared ColumnRow type to pass
 * ReflectionHelper.isAJavaPrimitiveClass, and throws naming the first column that does not.
 */
package com.ixdetix.io.validators.impl;

import com.ixdetix.common.helpers.AnnotationHelper;
import com.ixdetix.common.helpers.ReflectionHelper;
import com.ixdetix.io.annotations.ColumnRow;
import com.ixdetix.io.annotations.RowProcessorCommand;
import com.ixdetix.io.exceptions.RowProcessorCommandValidatorException;
import com.ixdetix.io.validators.RowProcessorCommandValidator;

public class InjectObjectPrimitiveTypeRowProcessorAnnotationValidator implements RowProcessorCommandValidator {

	@Override
	public void validate(Class<?> importRowCommandClass) throws RowProcessorCommandValidatorException {
		boolean hasAnnotation = AnnotationHelper.hasAnnotation(importRowCommandClass, RowProcessorCommand.class); 
		if (hasAnnotation) {
			RowProcessorCommand rowProcessorCommand = AnnotationHelper.getAnnotation(importRowCommandClass, RowProcessorCommand.class);
			// Columns are checked in declaration order, and checking stops at the first failure;
			// an empty columnsRow passes. Classes without the annotation are not checked.
			for (ColumnRow cr : rowProcessorCommand.columnsRow()) {
				if (!ReflectionHelper.isAJavaPrimitiveClass(cr.type())) {
					throw new RowProcessorCommandValidatorException("Column row name ["+ cr.columnName() +"] must be of a primitive type [" + cr.type() + "].");
				}
			}
		}
	}

}
