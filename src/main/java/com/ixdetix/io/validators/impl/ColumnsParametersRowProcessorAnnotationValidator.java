/*
 * For classes annotated with RowProcessorCommand, rebuilds the parameter list the RowProcessor
 * method must declare and compares it with the method's real parameters through
 * ReflectionHelper.matchParametersTypes. The expected list is filled in a fixed order:
 * ImportRowFile, HeaderRowFile, the configured object class, then the column types. A mismatch
 * throws RowProcessorCommandValidatorException. Classes without the annotation pass unchecked.
 */
package com.ixdetix.io.validators.impl;

import com.ixdetix.common.helpers.AnnotationHelper;
import com.ixdetix.common.helpers.ReflectionHelper;
import com.ixdetix.common.helpers.StringHelper;
import com.ixdetix.io.annotations.ColumnRow;
import com.ixdetix.io.annotations.RowProcessor;
import com.ixdetix.io.annotations.RowProcessorCommand;
import com.ixdetix.io.exceptions.RowProcessorCommandValidatorException;
import com.ixdetix.io.helpers.Helper;
import com.ixdetix.io.type.rows.ImportRowFile;
import com.ixdetix.io.type.rows.impl.HeaderRowFile;
import com.ixdetix.io.validators.RowProcessorCommandValidator;

import java.lang.reflect.Method;

public class ColumnsParametersRowProcessorAnnotationValidator implements RowProcessorCommandValidator {

	@Override
	public void validate(Class<?> importRowCommandClass) throws RowProcessorCommandValidatorException {
		boolean hasAnnotation = AnnotationHelper.hasAnnotation(importRowCommandClass, RowProcessorCommand.class); 
		if (hasAnnotation) {
			RowProcessorCommand rowProcessorCommand = AnnotationHelper.getAnnotation(importRowCommandClass, RowProcessorCommand.class);
			// The first method carrying RowProcessor is the one checked.
			Method rowProcessorMethod = ReflectionHelper.getAllMethodWith(RowProcessor.class, importRowCommandClass)[0];
			RowProcessor rowProcessor = AnnotationHelper.getAnnotation(rowProcessorMethod, RowProcessor.class);
			
			ColumnRow[] columnRows = rowProcessorCommand.columnsRow();
			// The length from Helper.calculateQuantityParameters must equal the number of slots
			// the steps below fill; otherwise an index past the end throws, or unfilled slots stay
			// null.
			Class<?>[] methodTypeParameters = new Class<?>[Helper.calculateQuantityParameters(rowProcessor, rowProcessorCommand.columnsRow().length)]; 
			int currentPosition = 0;
			// Example: importRow true, headerRow false, object Order and columns String then
			// Integer with no columnsParameters give ImportRowFile, Order, String, Integer.
			if (rowProcessor.importRow()) {
				methodTypeParameters[currentPosition] = ImportRowFile.class;
				currentPosition++; 
			}
			if (rowProcessor.headerRow()) {
				methodTypeParameters[currentPosition] = HeaderRowFile.class;
				currentPosition++;
			}
			// Leaving object at Object.class means no object parameter is expected.
			if (!rowProcessor.object().equals(Object.class)) {
				methodTypeParameters[currentPosition] = rowProcessor.object();
				currentPosition++;
			}
			
			// With no columnsParameters all declared columns are expected in declaration order;
			// otherwise only the listed 1-based positions, in listed order: {3, 1} expects the
			// third column's type, then the first's.
			if (rowProcessor.columnsParameters().length == 0) {
				for (ColumnRow cr : rowProcessorCommand.columnsRow()) {
					methodTypeParameters[currentPosition] = cr.type();
					currentPosition++;
				}
			} else {
				for (int pos : rowProcessor.columnsParameters()) {
					// no check needed here due this is already made at ColumnsPositionRowProcessorAnnotationValidator
					methodTypeParameters[currentPosition] = columnRows[pos - 1].type();
					currentPosition++;
				}
			}

			// The error message lists the expected types joined with commas.
			boolean matches = ReflectionHelper.matchParametersTypes(rowProcessorMethod, methodTypeParameters);
			if (!matches) {
				throw new RowProcessorCommandValidatorException("Row processor method's parameters [" + rowProcessorMethod.getName() + "] at class [" + importRowCommandClass.getName() + "] doesn't match " + "\twith parameters [" + StringHelper.convertToPlainString(methodTypeParameters,",") + "].");
			}
		}
	}

}
