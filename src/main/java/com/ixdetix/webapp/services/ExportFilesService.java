package com.ixdetix.webapp.services;

import com.ixdetix.architecture.services.interfaces.GenericService;
import com.ixdetix.io.descriptor.ExportedFileDescriptor;
import com.ixdetix.io.processors.commands.exports.ExportFileProcessorCommand;
import com.ixdetix.io.processors.commands.exports.ExportRowProcessorCommand;

import java.util.List;

/**
 * Service that exports objects to a file.
 * 
 */
public interface ExportFilesService extends GenericService
{
	/**
	 * Do export file operation.
	 */
	public ExportedFileDescriptor doExportFile(final List<?> objectsToExport,
			                                   final ExportFileProcessorCommand fileProcessor,
			                                   final ExportRowProcessorCommand rowProcessor,
			                                   final List<String> columnNames);
}
