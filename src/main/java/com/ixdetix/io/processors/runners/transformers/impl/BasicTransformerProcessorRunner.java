/*
 * Chains an import runner and an export runner: the list of entities returned by importing the
 * stream's pages is passed straight to the export runner, and its descriptor is returned. Both
 * runners are supplied through the constructor and are used without null checks.
 */
package com.ixdetix.io.processors.runners.transformers.impl;

import com.ixdetix.io.descriptor.ExportedFileDescriptor;
import com.ixdetix.io.exceptions.InvalidRowDataException;
import com.ixdetix.io.processors.runners.exports.ExportProcessorRunner;
import com.ixdetix.io.processors.runners.imports.ImportProcessorRunner;
import com.ixdetix.io.processors.runners.transformers.TransformerProcessorRunner;

import java.io.InputStream;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

public class BasicTransformerProcessorRunner implements TransformerProcessorRunner {
	private static final Logger LOGGER = Logger.getLogger(BasicTransformerProcessorRunner.class);
	
	private ImportProcessorRunner importProcessorRunner;
	private ExportProcessorRunner exportProcessorRunner;
	
	
	public BasicTransformerProcessorRunner(ImportProcessorRunner importProcessorRunner, ExportProcessorRunner exportProcessorRunner) {
		setExportProcessorRunner(exportProcessorRunner);
		setImportProcessorRunner(importProcessorRunner);
	}
	
	/**
	 * Elapsed time is logged in whole seconds by integer division, so 2500 ms shows as 2 and
	 * anything under a second as 0; if the import throws, the export runner is not called and no
	 * end line is logged.
	 */
	public ExportedFileDescriptor runProcess(InputStream inputStream, Integer... pages) throws InvalidRowDataException {
		final long beginMillis = System.currentTimeMillis();
		
		LOGGER.info(new StringBuilder("Beginning transformer process at [").append(new Date()).append("].").toString());
		
		// pages is passed through unchanged, so a null or empty array leaves page selection to the
		// import runner.
		List<?> importedObjects = getImportProcessorRunner().runProcess(inputStream, pages);
		
		ExportedFileDescriptor exportedFileDescriptor = getExportProcessorRunner().runProcess(importedObjects);
		
		final long endMillis = System.currentTimeMillis();
		
		LOGGER.info(new StringBuilder("Ended transformer process at [").append(new Date())
				.append("]. It ended in [").append((endMillis-beginMillis)/1000)
				.append("] seconds.").toString());
		
		return exportedFileDescriptor;
	}

	protected ImportProcessorRunner getImportProcessorRunner() {
		return importProcessorRunner;
	}

	protected void setImportProcessorRunner(ImportProcessorRunner importProcessorRunner) {
		this.importProcessorRunner = importProcessorRunner;
	}

	protected ExportProcessorRunner getExportProcessorRunner() {
		return exportProcessorRunner;
	}

	protected void setExportProcessorRunner(ExportProcessorRunner exportProcessorRunner) {
		this.exportProcessorRunner = exportProcessorRunner;
	}

}
