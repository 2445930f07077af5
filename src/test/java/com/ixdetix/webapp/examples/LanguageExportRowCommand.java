/*
 * Writes one language per export row, after checking the header. checkHeader refuses a header that
 * lacks any of name, locale or active. processRow then writes each value at the position the
 * header gives for its column, so the column order of the request decides the order in the file.
 */
package com.ixdetix.webapp.examples;

import com.ixdetix.architecture.persistence.beans.Language;
import com.ixdetix.io.exceptions.InvalidRowDataException;
import com.ixdetix.io.processors.commands.exports.ExportRowProcessorCommand;
import com.ixdetix.io.type.rows.ExportRowFile;
import com.ixdetix.io.type.rows.impl.HeaderRowFile;

/**
 * An application's export row command: a language's name, locale and active flag.
 */
public class LanguageExportRowCommand implements ExportRowProcessorCommand {

	public void processRow(ExportRowFile exportRowFile, Object source, HeaderRowFile header) {
		Language language = (Language) source;
		exportRowFile.addStringValue(language.getName(), header.getColumnPosition("name"));
		exportRowFile.addStringValue(language.getLocale(), header.getColumnPosition("locale"));
		// String.valueOf writes a null active flag as the text "null".
		exportRowFile.addStringValue(String.valueOf(language.getActive()), header.getColumnPosition("active"));
	}

	public void checkHeader(HeaderRowFile header) {
		if (!header.hasAllColumnName("name", "locale", "active")) {
			throw new InvalidRowDataException("The header needs the columns name, locale and active.");
		}
	}

}
