/*
 * Builds one export by giving the objects to an ExportFileProcessorRunner. The runner is set up
 * with a fixed export name, the given row and file processor commands, and the column names, and
 * its result is returned as the exported file descriptor.
 */
package com.ixdetix.webapp.services.impl;

import com.ixdetix.architecture.services.impl.GenericServiceImpl;
import com.ixdetix.io.descriptor.ExportFileProcessorDescriptor;
import com.ixdetix.io.descriptor.ExportedFileDescriptor;
import com.ixdetix.io.processors.commands.exports.ExportFileProcessorCommand;
import com.ixdetix.io.processors.commands.exports.ExportRowProcessorCommand;
import com.ixdetix.io.processors.runners.exports.impl.ExportFileProcessorRunner;
import com.ixdetix.webapp.services.ExportFilesService;

import java.util.List;

/**
 * Exports the objects through an {@link ExportFileProcessorRunner} whose header holds the column
 * names in their order.
 */
public class ExportFilesServiceImpl extends GenericServiceImpl implements ExportFilesService {

	/**
	 * The exported file is named after it and the date.
	 */
	private static final String EXPORT_NAME = "Export";

	public ExportedFileDescriptor doExportFile(List<?> objectsToExport, ExportFileProcessorCommand fileProcessor,
			ExportRowProcessorCommand rowProcessor, List<String> columnNames) {
		ExportFileProcessorRunner runner = new ExportFileProcessorRunner(new ExportFileProcessorDescriptor(EXPORT_NAME),
				rowProcessor, fileProcessor);
		// Columns are added in list order, so the header follows columnNames exactly. An empty
		// list adds no columns before the run.
		for (String columnName : columnNames) {
			runner.addNextColumn(columnName);
		}
		return runner.runProcess(objectsToExport);
	}

}
