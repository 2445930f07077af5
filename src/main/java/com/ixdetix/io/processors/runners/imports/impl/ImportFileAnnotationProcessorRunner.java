/*
 * Builds an import runner whose row handler is any object carrying a RowProcessorCommand
 * annotation instead of an ImportRowProcessorCommand implementation. The constructor creates a
 * validator list, fills it with a fixed set of checks, runs each on the object's class, and only
 * then wraps the object in an AnnotationImportRowProcessorCommand that becomes the row command.
 * When the header row is updated, its columns and aliases come from the annotation's column list,
 * then from the runner's temporary header columns.
 */
package com.ixdetix.io.processors.runners.imports.impl;

import com.ixdetix.common.helpers.AnnotationHelper;
import com.ixdetix.common.helpers.CollectionHelper;
import com.ixdetix.io.annotations.ColumnRow;
import com.ixdetix.io.annotations.RowProcessorCommand;
import com.ixdetix.io.descriptor.FileProcessorDescriptor;
import com.ixdetix.io.processors.commands.impl.AnnotationImportRowProcessorCommand;
import com.ixdetix.io.processors.commands.imports.ImportFileProcessorCommand;
import com.ixdetix.io.type.cols.HeaderColumnFile;
import com.ixdetix.io.type.rows.ImportRowFile;
import com.ixdetix.io.validators.RowProcessorCommandValidator;
import com.ixdetix.io.validators.impl.ColumnsParametersRowCheckerAnnotationValidator;
import com.ixdetix.io.validators.impl.ColumnsParametersRowProcessorAnnotationValidator;
import com.ixdetix.io.validators.impl.ColumnsPositionRowCheckerAnnotationValidator;
import com.ixdetix.io.validators.impl.ColumnsPositionRowProcessorAnnotationValidator;
import com.ixdetix.io.validators.impl.DefaultConstructorRowProcessorCommandValidator;
import com.ixdetix.io.validators.impl.InjectObjectPrimitiveTypeRowProcessorAnnotationValidator;
import com.ixdetix.io.validators.impl.InjectObjectRowProcessorAnnotationValidator;
import com.ixdetix.io.validators.impl.OnlyOneRowProcessorAnnotationValidator;
import com.ixdetix.io.validators.impl.RowProcessorCommandAnnotationValidator;
import com.ixdetix.io.validators.impl.ZeroOrOneRowCheckerAnnotationValidator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.log4j.Logger;

public class ImportFileAnnotationProcessorRunner extends ImportFileProcessorRunner {

	private static final Logger LOGGER = Logger.getLogger(ImportFileAnnotationProcessorRunner.class);

	/**
	 * Run in list order by validateRowProcessorCommand; the constructor runs them once, so
	 * validators added later affect only later explicit calls.
	 */
	private List<RowProcessorCommandValidator> rowProcessorValidators;

	/**
	 * The list must exist before initializeRowProcessorValidators adds to it, and validation runs
	 * before wrapping, so if a validator throws no runner is built. Because
	 * initializeRowProcessorValidators is overridable and called from this constructor, an
	 * override runs before any subclass fields are set.
	 */
	public ImportFileAnnotationProcessorRunner(FileProcessorDescriptor fileProcessorDescriptor, ImportFileProcessorCommand importFileCommand,
			Object rowProcessorCommand) {

		super(fileProcessorDescriptor, importFileCommand);

		setRowProcessorValidators(new ArrayList<RowProcessorCommandValidator>());

		initializeRowProcessorValidators();

		validateRowProcessorCommand(rowProcessorCommand);

		setImportRowCommand(new AnnotationImportRowProcessorCommand(rowProcessorCommand));
	}

	/**
	 * Validators receive the object's class, not the instance; a null object throws
	 * NullPointerException when the first debug message is built, whatever the log level.
	 */
	protected void validateRowProcessorCommand(Object rowProcessorCommand) {

		LOGGER.debug(
				new StringBuilder("Validating row processor command object [").append(rowProcessorCommand.getClass()).append("].").toString());

		for(RowProcessorCommandValidator c : getRowProcessorValidators()) {

			LOGGER.debug(new StringBuilder("Validating object [").append(rowProcessorCommand.getClass()).append("] with validator [")
					.append(c.getClass()).append("].").toString());

			c.validate(rowProcessorCommand.getClass());
		}
	}

	/**
	 * Validators run in the order added here, so if they throw on failure the earliest failing
	 * check decides the error.
	 */
	protected void initializeRowProcessorValidators() {
		
		addRowProcessorValidator(new OnlyOneRowProcessorAnnotationValidator());
		addRowProcessorValidator(new ZeroOrOneRowCheckerAnnotationValidator());	
		addRowProcessorValidator(new RowProcessorCommandAnnotationValidator());
		addRowProcessorValidator(new DefaultConstructorRowProcessorCommandValidator());
		addRowProcessorValidator(new InjectObjectPrimitiveTypeRowProcessorAnnotationValidator());
		addRowProcessorValidator(new ColumnsParametersRowProcessorAnnotationValidator());
		addRowProcessorValidator(new ColumnsParametersRowCheckerAnnotationValidator());
		addRowProcessorValidator(new ColumnsPositionRowProcessorAnnotationValidator());
		addRowProcessorValidator(new ColumnsPositionRowCheckerAnnotationValidator());
		addRowProcessorValidator(new InjectObjectRowProcessorAnnotationValidator());
	}

	/**
	 * Returns the caller's annotated object rather than the wrapper; the cast relies on the
	 * constructor having set an AnnotationImportRowProcessorCommand.
	 */
	@Override
	public Object getImportRowCommand() {

		return ((AnnotationImportRowProcessorCommand) super.getImportRowCommand()).getRowProcessorCommand();
	}

	protected AnnotationImportRowProcessorCommand getAnnotationImportRowProcessorCommand() {

		return (AnnotationImportRowProcessorCommand) super.getImportRowCommand();
	}

	protected List<RowProcessorCommandValidator> getRowProcessorValidators() {
		return rowProcessorValidators;
	}

	/**
	 * Columns take their index in the annotation's columnsRow array as position, so an array of id
	 * then name puts id at 0 and name at 1, each with its own aliases.
	 */
	@Override
	protected void updateHeaderRow(ImportRowFile rowFile) {

		LOGGER.debug("Updating annotation header row.");

		Object importRowCommand = getImportRowCommand();

		RowProcessorCommand rowProcessorCommand = AnnotationHelper.getAnnotation(importRowCommand.getClass(), RowProcessorCommand.class);

		int position = 0;
		for(ColumnRow columnRow : rowProcessorCommand.columnsRow()) {

			super.getHeaderRow().addColumn(position, columnRow.columnName());

			// The raw cast means the alias element type is not checked at compile time.
			Collection<String> aliasesNames = (Collection) CollectionHelper.convertGenericTo(columnRow.aliases());

			super.getHeaderRow().addAllAliasFor(columnRow.columnName(), aliasesNames);
			position++;
		}

		// Aliases registered through addAliasFor are applied too.
		for(HeaderColumnFile col : getTemporaryHeaderColumns()){
			super.getHeaderRow().addAllAliasFor(col.getColumnName(), col.getAlias());
		}
	}

	protected void setRowProcessorValidators(List<RowProcessorCommandValidator> rowProcessorValidators) {
		this.rowProcessorValidators = rowProcessorValidators;
	}

	/**
	 * With the ArrayList set in the constructor, duplicates are kept, so the same validator added
	 * twice runs twice.
	 */
	public void addRowProcessorValidator(RowProcessorCommandValidator processorCommandValidator) {

		getRowProcessorValidators().add(processorCommandValidator);
	}

	/**
	 * contains and remove go by the validators' equals, so a fresh instance matches only if its
	 * class defines equality; remove drops only the first match.
	 */
	public boolean containsRowProcessorValidator(RowProcessorCommandValidator processorCommandValidator) {

		return getRowProcessorValidators().contains(processorCommandValidator);
	}

	public void removeRowProcessorValidator(RowProcessorCommandValidator processorCommandValidator) {

		getRowProcessorValidators().remove(processorCommandValidator);
	}
}
