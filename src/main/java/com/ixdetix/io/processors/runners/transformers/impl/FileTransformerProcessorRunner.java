/*
 * Transformer assembled after construction: its runners are supplied either directly or built from
 * a descriptor and commands, and the column and alias methods forward to them. runProcess imports
 * the stream's pages and hands the resulting list to the export runner. Every access goes through
 * getters that throw TransformerProcessorException while a runner is unset, so both runners must
 * be configured before adding columns or aliases or running.
 */
package com.ixdetix.io.processors.runners.transformers.impl;

import com.ixdetix.io.descriptor.ExportFileProcessorDescriptor;
import com.ixdetix.io.descriptor.ExportedFileDescriptor;
import com.ixdetix.io.exceptions.InvalidRowDataException;
import com.ixdetix.io.exceptions.TransformerProcessorException;
import com.ixdetix.io.factories.FileColumnsFactory;
import com.ixdetix.io.processors.commands.exports.ExportFileProcessorCommand;
import com.ixdetix.io.processors.commands.exports.ExportRowProcessorCommand;
import com.ixdetix.io.processors.commands.imports.ImportFileProcessorCommand;
import com.ixdetix.io.processors.commands.imports.ImportRowProcessorCommand;
import com.ixdetix.io.processors.runners.exports.ExportProcessorRunner;
import com.ixdetix.io.processors.runners.exports.impl.ExportFileProcessorRunner;
import com.ixdetix.io.processors.runners.imports.ImportProcessorRunner;
import com.ixdetix.io.processors.runners.imports.impl.ImportFileProcessorRunner;
import com.ixdetix.io.processors.runners.transformers.TransformerProcessorRunner;

import java.io.InputStream;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

public class FileTransformerProcessorRunner implements TransformerProcessorRunner {
	private static final Logger LOGGER = Logger.getLogger(FileTransformerProcessorRunner.class);
	
	private ImportProcessorRunner importProcessorRunner;
	private ExportProcessorRunner exportProcessorRunner;
	
	
	
	/**
	 * Builds an ExportFileProcessorRunner from the arguments in the order given, replacing any
	 * export runner set earlier.
	 */
	public void setExportProcessorRunner(ExportFileProcessorDescriptor fileProcessorDescriptor, ExportRowProcessorCommand exportRowCommand, ExportFileProcessorCommand exportFileCommand) {
		setExportProcessorRunner(new ExportFileProcessorRunner(fileProcessorDescriptor, exportRowCommand, exportFileCommand));
	}
	
	/**
	 * The ExportFileProcessorDescriptor is accepted by ImportFileProcessorRunner as its
	 * FileProcessorDescriptor, and the file and row commands are reordered to match that
	 * constructor. Replacing the runner discards aliases registered on the previous one.
	 */
	public void setImportProcessorRunner(ExportFileProcessorDescriptor fileProcessorDescriptor, ImportRowProcessorCommand importRowCommand, ImportFileProcessorCommand importFileCommand) {
		setImportProcessorRunner(new ImportFileProcessorRunner(fileProcessorDescriptor, importFileCommand, importRowCommand));
	}
	
	/**
	 * With an ImportFileProcessorRunner these aliases only affect headers read after the call, so
	 * they should be added before runProcess.
	 */
	public void addImportAlias(String columnName, String aliasName) {
		getImportProcessorRunner().addAliasFor(columnName, aliasName);
	}
	
	public void addImportAlias(String columnName, List<String> aliasesName) {
		getImportProcessorRunner().addAliasFor(columnName, aliasesName);
	}
	
	/**
	 * This and the other export column and alias methods throw TransformerProcessorException if no
	 * export runner has been set.
	 */
	public void addExportColumn(String columnName, Integer position) {
		getExportProcessorRunner().addColumn(columnName, position);
	}
	
	public void addExportColumns(FileColumnsFactory fileColumnsFactory) {
		getExportProcessorRunner().addColumns(fileColumnsFactory);
	}
	
	public void addExportFirstColumn(String columnName) {
		getExportProcessorRunner().addFirstColumn(columnName);
	}
	
	public void addExportNextColumn(String columnName) {
		getExportProcessorRunner().addNextColumn(columnName);
	}
	
	public void addExportAlias(String columnName, String aliasName) {
		getExportProcessorRunner().addAliasFor(columnName, aliasName);
	}
	
	public void addExportAlias(String columnName, List<String> aliasesName) {
		getExportProcessorRunner().addAliasFor(columnName, aliasesName);
	}
	
	/**
	 * Same flow as the basic transformer: elapsed seconds come from integer division, e.g. 1999 ms
	 * gives 1, and an exception from the import step stops the export from running.
	 */
	@Override
	public ExportedFileDescriptor runProcess(InputStream inputStream, Integer... pages) throws InvalidRowDataException {
		final long beginMillis = System.currentTimeMillis();
		
		LOGGER.info(new StringBuilder("Beginning transformer process at [").append(new Date()).append("].").toString());
		
		List<?> importedObjects = getImportProcessorRunner().runProcess(inputStream, pages);
		
		ExportedFileDescriptor exportedFileDescriptor = getExportProcessorRunner().runProcess(importedObjects);
		
		final long endMillis = System.currentTimeMillis();
		
		LOGGER.info(new StringBuilder("Ended transformer process at [").append(new Date())
				.append("]. It ended in [").append((endMillis-beginMillis)/1000)
				.append("] seconds.").toString());
		
		return exportedFileDescriptor;
	}

	/**
	 * Throwing here rather than returning null gives a clear error for calls made before
	 * configuration, instead of a later NullPointerException.
	 */
	protected ImportProcessorRunner getImportProcessorRunner() {
		if(importProcessorRunner == null){
			throw new TransformerProcessorException("Import processor runner cannot be null to [add columns | add alias | run transformer process].");
		}
		return importProcessorRunner;
	}

	protected void setImportProcessorRunner(ImportProcessorRunner importProcessorRunner) {
		this.importProcessorRunner = importProcessorRunner;
	}

	protected ExportProcessorRunner getExportProcessorRunner() {
		if(exportProcessorRunner == null){
			throw new TransformerProcessorException("Export processor runner cannot be null to [add columns | add alias | run transformer process].");
		}
		return exportProcessorRunner;
	}

	protected void setExportProcessorRunner(ExportProcessorRunner exportProcessorRunner) {
		this.exportProcessorRunner = exportProcessorRunner;
	}

}
