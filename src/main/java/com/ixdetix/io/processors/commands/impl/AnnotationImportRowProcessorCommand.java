/*
 * Adapts any annotated object to ImportRowProcessorCommand by reflection. The class-level
 * RowProcessorCommand annotation supplies the ColumnRow definitions, and the constructor looks up
 * the methods marked RowProcessor and RowChecker once. For each row, checkRowData and processRow
 * build an argument array in a fixed order: the import row, the header row, a new domain object
 * (processRow only), then column values converted to each ColumnRow's type. They then invoke the
 * marked method with that array. The array size comes from Helper.calculateQuantityParameters, so
 * the annotation flags and column selection must match the target method's parameter list, or
 * invoke fails and the error is wrapped.
 */
package com.ixdetix.io.processors.commands.impl;

import com.ixdetix.common.converters.base.Converter;
import com.ixdetix.common.helpers.AnnotationHelper;
import com.ixdetix.common.helpers.ReflectionHelper;
import com.ixdetix.io.annotations.ColumnRow;
import com.ixdetix.io.annotations.RowChecker;
import com.ixdetix.io.annotations.RowProcessor;
import com.ixdetix.io.annotations.RowProcessorCommand;
import com.ixdetix.io.exceptions.InvalidRowDataException;
import com.ixdetix.io.exceptions.RowProcessorCommandValidatorException;
import com.ixdetix.io.helpers.Helper;
import com.ixdetix.io.parameters.ParametersService;
import com.ixdetix.io.processors.commands.imports.ImportRowProcessorCommand;
import com.ixdetix.io.type.rows.ImportRowFile;
import com.ixdetix.io.type.rows.impl.HeaderRowFile;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AnnotationImportRowProcessorCommand implements ImportRowProcessorCommand  {

	/**
	 * The object whose annotated methods are invoked. Its class must carry RowProcessorCommand,
	 * because parameter counts and conversion types are read from that annotation.
	 */
	private Object rowProcessorCommand;
	private Method methodRowProcessor;
	/**
	 * May be null; hasMethodRowChecker tests for that, and checkRowData then accepts every row
	 * without a check.
	 */
	private Method methodRowChecker;
	
	public AnnotationImportRowProcessorCommand(Object rowProcessorCommand) {
		setRowProcessorCommand(rowProcessorCommand);
		initializeMethodRowProcessor(rowProcessorCommand);
		initializeMethodRowChecker(rowProcessorCommand);
	}
	

	protected void initializeMethodRowProcessor(Object rowProcessorCommand) {
		Class<?> rowProcessorCommandClassType = rowProcessorCommand.getClass();
		Method methodRowProcessor = AnnotationHelper.getMethodWithAnnotation(rowProcessorCommandClassType, RowProcessor.class);
		setMethodRowProcessor(methodRowProcessor);
	}

	protected void initializeMethodRowChecker(Object rowProcessorCommand) {
		Class<?> rowProcessorCommandClassType = rowProcessorCommand.getClass();
		Method methodRowChecker = AnnotationHelper.getMethodWithAnnotation(rowProcessorCommandClassType, RowChecker.class);
		setMethodRowChecker(methodRowChecker);
	}

	protected boolean hasMethodRowChecker(){
		if(getMethodRowChecker() != null){
			return true;
		}else{
			return false;
		}
	}

	@Override
	public void checkRowData(ImportRowFile importRowFile, HeaderRowFile headerRowFile) throws InvalidRowDataException{
		if(hasMethodRowChecker()){
			RowChecker rowChecker = getRowCheckerAnnotation();
			
			// The slot count is computed from the RowChecker flags and the number of ColumnRow
			// definitions, not from the row being checked.
			int quantityParameters = calculateQuantityParameters(rowChecker);
			
			Object[] parameters = new Object[quantityParameters];
			
			int currentPosition = 0;
			
			// Slot order is fixed: import row, then header, then column values. The checker method
			// must declare its parameters in that order.
			if(rowChecker.importRow()){
				parameters[currentPosition] = importRowFile;
				currentPosition++;
			}

			if(rowChecker.headerRow()){
				parameters[currentPosition] = headerRowFile;
				currentPosition++;
			}	
			
			if(rowChecker.columnsParameters().length == 0){
				// The slots left after the row and header entries must hold every column. Example:
				// with 4 slots and both flags set, 2 remain, so a 3-column row throws.
				if (importRowFile.quantityColumns() > quantityParameters - currentPosition) {
					throw new RowProcessorCommandValidatorException(
							new StringBuilder("Import row file quantity columns [")
							.append(importRowFile.quantityColumns())
							.append("] mustn't be more bigger than row check method quantity parameters [")
							.append(quantityParameters).append("] at [")
							.append(rowProcessorCommand.getClass()).append("]. ")
							.append("It may be caused by: \n")
							.append("- You have a row processor command differents with yours file in input file stream builder.").toString());
				}else{
					// Column i is converted to the type of the i-th ColumnRow; the check above
					// refuses a row wider than the ColumnRow list.
					for(int i =0; i < importRowFile.quantityColumns();i++){
							// Each cell value must be non-null, because its runtime class is read
							// as the conversion source.
							Object convertedValue = Converter.convert(importRowFile.getValue(i).getClass(), importRowFile.getValue(i), 
									getRowProcessorCommandAnnotation().columnsRow()[i].type());
							parameters[currentPosition] = convertedValue;
							currentPosition++;
					}
				}
			}else{
				// Column parameters are 1-based positions.
				for(int columnIndex: rowChecker.columnsParameters()){
					// Example: columnsParameters {3, 1} passes column 3 and then column 1, each
					// converted with the type of the ColumnRow at that position. Argument order
					// follows the annotation, not the row.
					Object convertedValue = Converter.convert(importRowFile.getValue(columnIndex -1).getClass(), importRowFile.getValue(columnIndex -1), 			
							getRowProcessorCommandAnnotation().columnsRow()[columnIndex -1].type());
					parameters[currentPosition] = convertedValue;
					currentPosition++;
				}
			}
			
			// All three reflection failures are wrapped the same way, but for a row the checker
			// rejects with InvalidRowDataException, which is rethrown as it is.
			try {
				getMethodRowChecker().invoke(getRowProcessorCommand(), parameters);
			} catch (IllegalArgumentException e) {
				throw new RowProcessorCommandValidatorException(new StringBuilder("Error invoking checker method [")
				.append(getMethodRowChecker().getName()).append("] at ")
				.append("object class [").append(getRowProcessorCommand().getClass())
				.append("].").toString(), e);
			} catch (IllegalAccessException e) {
				throw new RowProcessorCommandValidatorException(new StringBuilder("Error invoking checker method [")
				.append(getMethodRowChecker().getName()).append("] at ")
				.append("object class [").append(getRowProcessorCommand().getClass())
				.append("].").toString(), e);
			} catch (InvocationTargetException e) {
				rethrowInvalidRowData(e);
				throw new RowProcessorCommandValidatorException(new StringBuilder("Error invoking checker method [")
				.append(getMethodRowChecker().getName()).append("] at ")
				.append("object class [").append(getRowProcessorCommand().getClass())
				.append("].").toString(), e);
			}
		}
	}

	@Override
	public <T> T processRow(ImportRowFile importRowFile, HeaderRowFile headerRowFile,
			ParametersService parametersService) {
		
		RowProcessor rowProcessor = getRowProcessorAnnotation();
		
		int quantityParameters = calculateQuantityParameters(rowProcessor);
		
		Object[] parameters = new Object[quantityParameters];
		
		int currentPosition = 0;
		
		if(rowProcessor.importRow()){
			parameters[currentPosition] = importRowFile;
			currentPosition++;
		}

		if(rowProcessor.headerRow()){
			parameters[currentPosition] = headerRowFile;
			currentPosition++;
		}
		
		// Object.class means "no domain object". Any other class is instantiated fresh for every
		// row and takes the slot after the import and header entries.
		if(!rowProcessor.object().equals(Object.class)){
			Object domainObject = ReflectionHelper.createObject(rowProcessor.object());
			parameters[currentPosition] = domainObject;
			// Injection fills the new object from the row before the method is invoked, so the
			// method receives it already populated.
			if(rowProcessor.inject()){
				injectAttributesTo(domainObject, rowProcessor, getRowProcessorCommandAnnotation(), importRowFile, headerRowFile);
			}
			currentPosition++;
		}
		
		// No width check precedes this loop, so the row must not have more columns than there are
		// remaining slots and ColumnRow entries.
		if(rowProcessor.columnsParameters().length == 0){
			for(int i =0; i < importRowFile.quantityColumns();i++){
					Object convertedValue = Converter.convert(importRowFile.getValue(i).getClass(), importRowFile.getValue(i), 
							getRowProcessorCommandAnnotation().columnsRow()[i].type());
					parameters[currentPosition] = convertedValue;
					currentPosition++;
			}
		}else{
			// Column parameters are 1-based positions.
			for(int columnIndex: rowProcessor.columnsParameters()){
				Object convertedValue = Converter.convert(importRowFile.getValue(columnIndex -1).getClass(), importRowFile.getValue(columnIndex -1), 			
						getRowProcessorCommandAnnotation().columnsRow()[columnIndex -1].type());
				parameters[currentPosition] = convertedValue;
				currentPosition++;
			}
		}
		
		Object returnObject = null;
		
		try {
			// The cast to T is unchecked because of erasure, so a type mismatch shows up as
			// ClassCastException at the caller. A void processor method yields null.
			returnObject = getMethodRowProcessor().invoke(getRowProcessorCommand(), parameters);
			return (T)returnObject;
		} catch (IllegalArgumentException e) {
			throw new RowProcessorCommandValidatorException(new StringBuilder("Error invoking row processor method [")
			.append(getMethodRowProcessor().getName())
			.append("] at class [")
			.append(getRowProcessorCommand().getClass().getName())
			.append("].").toString(), e);
		} catch (IllegalAccessException e) {
			throw new RowProcessorCommandValidatorException(new StringBuilder("Error invoking row processor method [")
			.append(getMethodRowProcessor().getName())
			.append("] at class [")
			.append(getRowProcessorCommand().getClass().getName())
			.append("].").toString(), e);
		} catch (InvocationTargetException e) {
			rethrowInvalidRowData(e);
			throw new RowProcessorCommandValidatorException(new StringBuilder("Error invoking row processor method [")
			.append(getMethodRowProcessor().getName())
			.append("] at class [")
			.append(getRowProcessorCommand().getClass().getName())
			.append("].").toString(), e);
		} 
	}
	
	
	/**
	 * Pairs the i-th ColumnRow with row column i and writes the converted value into the domain
	 * object's field named by columnName, located through
	 * ReflectionHelper.getFieldOrNullByNameInInherit. Only fields whose type ReflectionHelper
	 * counts as a Java primitive class are written; the others keep their initial values.
	 */
	private void injectAttributesTo(Object domainObject,
			RowProcessor rowProcessor, RowProcessorCommand rowProcessorCommandAnnotation,
			ImportRowFile importRowFile, HeaderRowFile headerRowFile) {
		
		int pos = 0;
		
		for(ColumnRow columnRow: rowProcessorCommandAnnotation.columnsRow()){
			
			String attributeName = columnRow.columnName();
			
			Field attributeField = ReflectionHelper.getFieldOrNullByNameInInherit(domainObject.getClass(), attributeName);
			
			if(attributeField == null){
				// Every alias is tried and each match is written, so if two aliases of one column
				// both name fields, both fields are set.
				for(String aliasName: columnRow.aliases()){
					attributeField = ReflectionHelper.getFieldOrNullByNameInInherit(domainObject.getClass(), aliasName);
					if(attributeField != null){
						boolean isPrimitiveType = ReflectionHelper.isAJavaPrimitiveClass(attributeField.getType());

						if(isPrimitiveType){
							Object convertedValue = Converter.convert(importRowFile.getValue(pos).getClass(), importRowFile.getValue(pos), 			
									columnRow.type());
							ReflectionHelper.setFieldValue(domainObject, attributeField, convertedValue);
						}
					}
				}
			}else{
				// The flag is saved so it can be put back once the value is written.
				boolean accessible = attributeField.isAccessible();
				
				attributeField.setAccessible(true);

				boolean isPrimitiveType = ReflectionHelper.isAJavaPrimitiveClass(attributeField.getType());
				
				if(isPrimitiveType){
					Object convertedValue = Converter.convert(importRowFile.getValue(pos).getClass(), importRowFile.getValue(pos), 			
							columnRow.type());
					
					ReflectionHelper.setFieldValue(domainObject, attributeField, convertedValue);
					
					attributeField.setAccessible(accessible);
				}
			}
			
			// pos advances for every ColumnRow, whether or not a field matched, so the column
			// index stays aligned with ColumnRow order.
			pos++;
		}
		
	}


	/**
	 * A row rejected by the command's own method keeps its InvalidRowDataException, so the runner
	 * logs that row as failed and goes on with the next.
	 */
	private void rethrowInvalidRowData(InvocationTargetException e) {
		// InvalidRowDataException must be unchecked, because neither this method nor processRow
		// declares it. For any other cause this method returns, and the caller wraps the
		// exception.
		if (e.getCause() instanceof InvalidRowDataException) {
			throw (InvalidRowDataException) e.getCause();
		}
	}

	/**
	 * Both overloads pass the ColumnRow count as the column count, so the array size is fixed by
	 * the annotation, not by the current row.
	 */
	protected int calculateQuantityParameters(RowChecker rowChecker){
		return Helper.calculateQuantityParameters(rowChecker,getHeaderColumnsNames().length);
	}
	
	protected int calculateQuantityParameters(RowProcessor rowProcessor){
		return Helper.calculateQuantityParameters(rowProcessor,getHeaderColumnsNames().length);
	}
	
	protected RowProcessorCommand getRowProcessorCommandAnnotation() {
		return AnnotationHelper.getAnnotation(getRowProcessorCommand().getClass(), RowProcessorCommand.class);
	}
	
	protected RowProcessor getRowProcessorAnnotation() {
		return AnnotationHelper.getAnnotation(getMethodRowProcessor(), RowProcessor.class);
	}
	
	protected RowChecker getRowCheckerAnnotation() {
		return AnnotationHelper.getAnnotation(getMethodRowChecker(), RowChecker.class);
	}
	
	/**
	 * Names come out in ColumnRow declaration order, so index i here matches the columnsRow()[i]
	 * used for conversion.
	 */
	public String[] getHeaderColumnsNames(){
		RowProcessorCommand rowProcessorCommand = getRowProcessorCommandAnnotation();
		ColumnRow[] columnsRows = rowProcessorCommand.columnsRow();
		String[] headerColumns = new String[columnsRows.length];
		int headerIndex = 0; 
		for(ColumnRow columnRow: columnsRows){
			headerColumns[headerIndex] = columnRow.columnName();
			headerIndex++;
		}
		return headerColumns;
	}
	
	public Object getRowProcessorCommand() {
		return rowProcessorCommand;
	}

	protected void setRowProcessorCommand(Object rowProcessorCommand) {
		this.rowProcessorCommand = rowProcessorCommand;
	}

	protected Method getMethodRowProcessor() {
		return methodRowProcessor;
	}

	protected void setMethodRowProcessor(Method methodRowProcessor) {
		this.methodRowProcessor = methodRowProcessor;
	}


	protected Method getMethodRowChecker() {
		return methodRowChecker;
	}


	protected void setMethodRowChecker(Method methodRowChecker) {
		this.methodRowChecker = methodRowChecker;
	}

}
