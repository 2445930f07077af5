/*
 * Declares the export steps of a file format: set up an empty target, write a header row, allocate
 * a given number of blank export rows, and then write the finished file through the descriptors.
 */
package com.ixdetix.io.processors.commands.exports;

import com.ixdetix.io.descriptor.ExportFileProcessorDescriptor;
import com.ixdetix.io.descriptor.ExportedFileDescriptor;
import com.ixdetix.io.separator.ColumnSeparator;
import com.ixdetix.io.type.rows.ExportRowFile;
import com.ixdetix.io.type.rows.impl.HeaderRowFile;

import java.util.List;

public interface ExportFileProcessorCommand {

	/**
	 * Returns the blank rows for the caller to fill; the Excel implementation needs createHeader
	 * to have run first.
	 */
	List<ExportRowFile> prepareFile(HeaderRowFile header,
			Integer quantityRows, ColumnSeparator columnSeparator);

	ExportRowFile createHeader(HeaderRowFile header, ColumnSeparator columnSeparator);

	void initialize();

	void finish(ExportedFileDescriptor exportedFileDescriptor, ExportFileProcessorDescriptor fileProcessorDescriptor,
			HeaderRowFile header, List<ExportRowFile> exportRows);

}
