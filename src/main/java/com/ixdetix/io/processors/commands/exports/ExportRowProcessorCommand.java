/*
 * Declares how one source object is written into an export row under a header, and how the header
 * is checked.
 */
package com.ixdetix.io.processors.commands.exports;

import com.ixdetix.io.exceptions.InvalidRowDataException;
import com.ixdetix.io.type.rows.ExportRowFile;
import com.ixdetix.io.type.rows.impl.HeaderRowFile;

public interface ExportRowProcessorCommand {

	void processRow(ExportRowFile exportRowFile, Object source,
			HeaderRowFile header) throws InvalidRowDataException;

	void checkHeader(HeaderRowFile header) throws InvalidRowDataException;
}
