/*
 * Maps each imported row to a language. The annotation lists the columns with their header aliases
 * and gives active the Boolean type. A checker refuses a row without a name, and the processor
 * receives a language with the column values injected.
 */
package com.ixdetix.webapp.examples;

import com.ixdetix.architecture.persistence.beans.Language;
import com.ixdetix.common.helpers.StringHelper;
import com.ixdetix.io.annotations.ColumnRow;
import com.ixdetix.io.annotations.RowChecker;
import com.ixdetix.io.annotations.RowProcessor;
import com.ixdetix.io.annotations.RowProcessorCommand;
import com.ixdetix.io.exceptions.InvalidRowDataException;

/**
 * An application's row command: one language a row, which needs a name.
 */
@RowProcessorCommand(columnsRow = {
		@ColumnRow(columnName = "name", aliases = "Nombre"),
		@ColumnRow(columnName = "locale", aliases = "Locale"),
		@ColumnRow(columnName = "active", aliases = "Activo", type = Boolean.class) })
public class LanguageRowProcessorCommand {

	// Column parameters count from 1 here, so 1 selects name.
	@RowChecker(columnsParameters = { 1 })
	public void checkRowData(String name) {
		if (StringHelper.isEmpty(name)) {
			throw new InvalidRowDataException("A language needs a name.");
		}
	}

	// Columns 1 and 3 supply name and active, and the language is returned as it was received.
	@RowProcessor(columnsParameters = { 1, 3 }, object = Language.class, inject = true)
	public Language processRow(Language language, String name, Boolean active) {
		return language;
	}

}
