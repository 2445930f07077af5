/*
 * Builds the parameter list that a row checker method must have from the annotations, then
 * compares it with the method's actual parameter types. A mismatch throws
 * RowProcessorCommandValidatorException. The expected array is sized by
 * Helper.calculateQuantityParameters and is filled in the same order that count adds up: import
 * row, header row, then either every declared column or only the listed ones.
 */
package com.ixdetix.io.validators.impl;

import com.ixdetix.common.helpers.AnnotationHelper;
import com.ixdetix.common.helpers.ReflectionHelper;
import com.ixdetix.common.helpers.StringHelper;
import com.ixdetix.io.annotations.ColumnRow;
import com.ixdetix.io.annotations.RowChecker;
import com.ixdetix.io.annotations.RowProcessorCommand;
import com.ixdetix.io.exceptions.RowProcessorCommandValidatorException;
import com.ixdetix.io.helpers.Helper;
import com.ixdetix.io.type.rows.ImportRowFile;
import com.ixdetix.io.type.rows.impl.HeaderRowFile;
import com.ixdetix.io.validators.RowProcessorCommandValidator;

import java.lang.reflect.Method;

/**
 * Checks that the RowChecker method's parameters, in order, are ImportRowFile, HeaderRowFile and
 * then the column types, each present only when configured. A class without RowChecker passes.
 */
public class ColumnsParametersRowCheckerAnnotationValidator implements RowProcessorCommandValidator {

	@Override
	public void validate(Class<?> importRowCommandClass) throws RowProcessorCommandValidatorException {
		Method rowCheckerMethod = AnnotationHelper.getMethodWithAnnotation(importRowCommandClass, RowChecker.class);
		// A class lacking RowProcessorCommand also passes this check, because it has no declared
		// columns to compare against.
		if (rowCheckerMethod != null && AnnotationHelper.hasAnnotation(importRowCommandClass, RowProcessorCommand.class)) {
			ColumnRow[] columnRows = AnnotationHelper.getAnnotation(importRowCommandClass, RowProcessorCommand.class).columnsRow();
			RowChecker rowChecker = AnnotationHelper.getAnnotation(rowCheckerMethod, RowChecker.class);
			// The array is sized from the same flags and columns that the steps below read, so
			// each slot is filled exactly once; if the two ever disagree, slots are left null or
			// the index overflows.
			Class<?>[] methodTypeParameters = new Class<?>[Helper.calculateQuantityParameters(rowChecker, columnRows.length)];
			int currentPosition = 0;
			if (rowChecker.importRow()) {
				methodTypeParameters[currentPosition++] = ImportRowFile.class;
			}
			if (rowChecker.headerRow()) {
				methodTypeParameters[currentPosition++] = HeaderRowFile.class;
			}
			// Column parameters are 1-based positions; without them every declared column is expected.
			if (rowChecker.columnsParameters().length == 0) {
				for (ColumnRow columnRow : columnRows) {
					methodTypeParameters[currentPosition++] = columnRow.type();
				}
			} else {
				for (int pos : rowChecker.columnsParameters()) {
					// With listed columns {3, 1} and declared types String, Integer, Date, the
					// expected parameters are Date then String. A position of 0, or one beyond the
					// column count, throws ArrayIndexOutOfBoundsException.
					methodTypeParameters[currentPosition++] = columnRows[pos - 1].type();
				}
			}

			if (!ReflectionHelper.matchParametersTypes(rowCheckerMethod, methodTypeParameters)) {
				throw new RowProcessorCommandValidatorException("Row checker method's parameters [" + rowCheckerMethod.getName() + "] at class [" + importRowCommandClass.getName() + "] doesn't match " + "\twith parameters [" + StringHelper.convertToPlainString(methodTypeParameters, ",") + "].");
			}
		}
	}

}
