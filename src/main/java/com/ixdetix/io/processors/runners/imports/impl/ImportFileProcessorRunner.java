/*
 * Turns an input stream into a list of entities, page by page: runProcess initializes the file
 * command, asks it for each page's rows, and hands them to processRowsInPage, which reads an
 * optional header row and passes every other row through the row command's check and process
 * steps. The header row object is shared state: it is cleared before each page and refilled from
 * that page's first row plus any aliases registered beforehand through addAliasFor. Per-row
 * outcomes go into the descriptor's ProcessorLog, which is persisted once per non-empty page when
 * a ProcessorLogDAO has been set. The parameter methods delegate to a ParametersService that is
 * also handed to the row command.
 */
package com.ixdetix.io.processors.runners.imports.impl;

import com.ixdetix.common.helpers.StringHelper;
import com.ixdetix.io.daos.ProcessorLogDAO;
import com.ixdetix.io.descriptor.FileProcessorDescriptor;
import com.ixdetix.io.exceptions.InvalidRowDataException;
import com.ixdetix.io.log.ProcessorLog;
import com.ixdetix.io.parameters.ParametersService;
import com.ixdetix.io.processors.commands.imports.ImportFileProcessorCommand;
import com.ixdetix.io.processors.commands.imports.ImportRowProcessorCommand;
import com.ixdetix.io.processors.runners.imports.ImportProcessorRunner;
import com.ixdetix.io.type.cols.HeaderColumnFile;
import com.ixdetix.io.type.rows.ImportRowFile;
import com.ixdetix.io.type.rows.impl.HeaderRowFile;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class ImportFileProcessorRunner implements ImportProcessorRunner {
	private static final Logger LOGGER = Logger.getLogger(ImportFileProcessorRunner.class);
	
	private FileProcessorDescriptor fileProcessorDescriptor;
	private HeaderRowFile headerRow;
	private ParametersService parametersService;
	/**
	 * Aliases registered before a header is read. They are kept across pages and reapplied each
	 * time updateHeaderRow rebuilds the header, with one entry per column name compared ignoring
	 * case.
	 */
	private List<HeaderColumnFile> temporaryHeaderColumns = new ArrayList<HeaderColumnFile>();
	
	
	private ImportFileProcessorCommand importFileCommand;
	private ImportRowProcessorCommand importRowCommand;
	
	/**
	 * Optional; while it is null the ProcessorLog is still filled but is never persisted.
	 */
	private ProcessorLogDAO processorLogDAO;
	
	
	//CONSTRUCTORS
	public ImportFileProcessorRunner(FileProcessorDescriptor fileProcessorDescriptor, ImportFileProcessorCommand importFileCommand, ImportRowProcessorCommand importRowCommand) {
		this.fileProcessorDescriptor = fileProcessorDescriptor;
		this.headerRow = new HeaderRowFile();
		this.parametersService = new ParametersService();
		this.importFileCommand = importFileCommand;
		this.importRowCommand = importRowCommand;
	}
	

	/**
	 * Leaves importRowCommand unset, so headers and rows cannot be processed until
	 * setImportRowCommand supplies one, because processEachRow and processHeaderRowFile call it
	 * without a null check.
	 */
	protected ImportFileProcessorRunner(FileProcessorDescriptor fileProcessorDescriptor, ImportFileProcessorCommand importFileCommand) {
		this.fileProcessorDescriptor = fileProcessorDescriptor;
		this.headerRow = new HeaderRowFile();
		this.parametersService = new ParametersService();
		this.importFileCommand = importFileCommand;
	}


	/**
	 * Returns an empty list for a null or empty page, which skips both header handling and log
	 * persistence. Row numbers count the header: with a header and three data rows, the header is
	 * row 0 and the data rows are logged as 1, 2 and 3; without a header the first data row is 0.
	 * A row that throws InvalidRowDataException is left out of the result and logged as failed,
	 * and the loop goes on. The cast to T is unchecked, so a wrong type only surfaces when the
	 * caller uses the elements.
	 */
	@SuppressWarnings("unchecked")
	protected <T> List<T> processRowsInPage(List<ImportRowFile> rowFiles, Integer numberPage) {
		ProcessorLog processorLog = fileProcessorDescriptor.getProcessorLog();
		processorLog.setNumberPage(numberPage);
		List<T> objects = new ArrayList<T>();
		if(rowFiles !=null && rowFiles.size()>0){
			long rowNumber = 0;
			LOGGER.debug(new StringBuilder("Current page has header [").append(getFileProcessorDescriptor().getHasHeader())
					.append("].").toString());
			if(fileProcessorDescriptor.getHasHeader()){
				processHeaderRowFile(rowFiles.get(0), processorLog);
				// Removing the header mutates the caller's list so the loop below sees only data
				// rows; a header that failed validation is still dropped here, and the page's data
				// rows are still processed.
				rowFiles.remove(0);
				rowNumber += 1;
			}
			
			
			for(ImportRowFile rowFile : rowFiles){
				try {
					Object entity = processEachRow(rowFile, processorLog, rowNumber);
					objects.add((T) entity);
				} catch (InvalidRowDataException e) {
					processorLog.addFailRowMessageLog(rowNumber, e.getMessage());
					LOGGER.error(new StringBuilder("Invalid data [").append(rowFile.toString())
							.append("] at row number [").append(rowNumber).append("] caused by: ")
							.append(e.getMessage()).toString(),e);
				}
				// Incremented for failed rows too, so each number keeps matching the row's
				// position in the page.
				rowNumber += 1;
			}
			persistProcessorLog(processorLog);
		}
		return objects;
	}

	
	protected void persistProcessorLog(ProcessorLog processorLog) {
		LOGGER.info(new StringBuilder("Persisting processor log for page number [")
				.append(processorLog.getNumberPage()).append("] with rows messages [")
				.append(processorLog.countRowMessages()).append("].").toString());
		if(hasProcessorLogDAO()){
			getProcessorLogDAO().persistOrUpdate(processorLog);
		}
		
	}


	/**
	 * Validation runs before processing, so a row rejected by checkRowData never reaches
	 * processRow; an exception from either step skips the OK entry and propagates to the caller.
	 */
	@SuppressWarnings("unchecked")
	protected <T> T processEachRow(ImportRowFile rowFile, ProcessorLog processorLog, Long rowNumber) {
		LOGGER.info(new StringBuilder("Checking DATA for row file number [")
				.append(rowNumber).append("] with data [").append(rowFile.toString()).append("].").toString());
		importRowCommand.checkRowData(rowFile, headerRow);
		LOGGER.info(new StringBuilder("Processing DATA for row file number [")
				.append(rowNumber).append("] with data [").append(rowFile.toString()).append("].").toString());
		Object entity = importRowCommand.processRow(rowFile, headerRow, parametersService);
		processorLog.addProcessedRowMessageLog(rowNumber, "OK");
		return (T) entity;
	}

	/**
	 * Header problems are recorded as a failure at row 0 and logged, not rethrown, so the caller
	 * continues with the page either way.
	 */
	protected void processHeaderRowFile(ImportRowFile headerRowFile, ProcessorLog processorLog) {
		try {
			LOGGER.info(new StringBuilder("Processing HEADER row file with [")
					.append(headerRowFile.quantityColumns()).append("] columns. Values [")
					.append(headerRow.toString()).append("].").toString());
			// The header must be filled before the check below, which reads the column names and
			// aliases loaded here.
			updateHeaderRow(headerRowFile);
			String[] headerColumnsNames = importRowCommand.getHeaderColumnsNames();
			LOGGER.debug(new StringBuilder("HEADER has [").append(headerRowFile.quantityColumns())
					.append("] columns. Its names are [")
					.append(StringHelper.convertToPlainString(headerColumnsNames))
					.append("].").toString());
			// Validates against the names the row command requires; an InvalidRowDataException
			// thrown from updateHeaderRow or from the command is handled by the same catch.
			boolean hasAllColumns = headerRow.hasAllColumnName(headerColumnsNames);
			if(!hasAllColumns){
				throw new InvalidRowDataException(new StringBuilder("Header is invalid. ")
						.append(importRowCommand.getClass().getSimpleName())
						.append(" expects have columns names [").append(StringHelper.convertToPlainString(headerColumnsNames))
						.append("].").toString());
			}
		} catch (InvalidRowDataException e) {
			processorLog.addFailRowMessageLog((long)0, e.getMessage());
			LOGGER.error(new StringBuilder("Invalid HEADER data [").append(headerRowFile.toString())
					.append("] caused by: ").append(e.getMessage()).toString());
		}
		
	}
	
	/**
	 * Pages run in the order given and duplicates are processed again, each with its header read
	 * afresh; results from all pages are concatenated. initialize must precede processFile, and
	 * finish is called once after the last page, so it is not reached if a page throws.
	 */
	@Override
	public <T> List<T> runProcess(InputStream inputStream, Integer... pages) throws InvalidRowDataException {
		LOGGER.info("Initialize file processor...");
		importFileCommand.initialize(inputStream);
		
		// Without explicit pages, only the first page is processed
		if(pages == null || pages.length==0){
			pages = new Integer[]{0};
		}
		
		List<T> allObjects = new ArrayList<T>();
		for(Integer numberPage : pages){
			// Clearing makes each page's header reflect only that page's own first row.
			clearHeaderRowFile();
			
			LOGGER.info(new StringBuilder("Begin processing page [").append(numberPage).append("] with file processor...").toString());
			List<ImportRowFile> rowFiles = importFileCommand.processFile(numberPage);
			LOGGER.info(new StringBuilder("File processor processed [")
						.append(rowFiles.size()).append("] row files for page number [")
						.append(numberPage).append("].").toString());
			
			List<T> objects = processRowsInPage(rowFiles, numberPage);
			LOGGER.info(new StringBuilder("Row processor processed [")
					.append(objects.size()).append("] entities for page number [").append(numberPage).append("].").toString());
			allObjects.addAll(objects);
		}
		
		LOGGER.info("Finish file processor...");
		importFileCommand.finish();
		
		LOGGER.info(new StringBuilder("Import processor runner processed [")
				.append(allObjects.size()).append("] entities.").toString());
		
		return allObjects;
	}


	protected void clearHeaderRowFile() {
		headerRow.removeColumns();
	}

	/**
	 * Each header cell is keyed by its position, e.g. a first cell "name" becomes column 0;
	 * aliases from temporaryHeaderColumns are then attached by column name.
	 */
	protected void updateHeaderRow(ImportRowFile rowFile){
		for (int i = 0; i < rowFile.quantityColumns(); i++) {
			headerRow.addColumn(i, rowFile.getStringValue(i));
		}
		
		for(HeaderColumnFile col : temporaryHeaderColumns){
			headerRow.addAllAliasFor(col.getColumnName(), col.getAlias());
		}
	}
	
	@Override
	public void addAliasFor(String columnName, String aliasName) {
		final HeaderColumnFile col = findHeaderColumnFile(columnName);
		col.addAliasName(aliasName);
	}

	@Override
	public void addAliasFor(String columnName, List<String> aliasNames) {
		for(String alias : aliasNames){
			addAliasFor(columnName, alias);
		}
	}
	
	/**
	 * Lookup ignores case and appends a new entry when none matches, so repeated addAliasFor calls
	 * for "Name" and "NAME" collect on one column.
	 */
	private HeaderColumnFile findHeaderColumnFile(String columnName) {
		for(HeaderColumnFile col : temporaryHeaderColumns){
			if(col.getColumnName().equalsIgnoreCase(columnName)){
				return col;
			}
		}
		final HeaderColumnFile newCol = new HeaderColumnFile(columnName);
		temporaryHeaderColumns.add(newCol);
		return newCol;
	}

	@Override
	public String findParameter(Object parameter) {
		return parametersService.findParameter(parameter);
	}


	@Override
	public Object findParameter(String name) {
		return parametersService.findParameter(name);
	}

	@Override
	public void removeParameter(String name) {
		parametersService.removeParameter(name);
	}

	@Override
	public boolean containsParameter(Object parameter) {
		return parametersService.containsParameter(parameter);
	}

	@Override
	public boolean containsParameter(String name) {
		return parametersService.containsParameter(name);
	}

	/**
	 * Parameters added here are visible to row commands because processRow receives this same
	 * ParametersService.
	 */
	@Override
	public void addParameter(String name, Object parameter) {
		parametersService.addParameter(name, parameter);
	}
	
	public ImportFileProcessorCommand getImportFileCommand() {
		return importFileCommand;
	}


	public Object getImportRowCommand() {
		return importRowCommand;
	}
	
	protected FileProcessorDescriptor getFileProcessorDescriptor() {
		return fileProcessorDescriptor;
	}


	protected HeaderRowFile getHeaderRow() {
		return headerRow;
	}


	protected ParametersService getParametersService() {
		return parametersService;
	}


	protected List<HeaderColumnFile> getTemporaryHeaderColumns() {
		return temporaryHeaderColumns;
	}


	protected void setFileProcessorDescriptor(FileProcessorDescriptor fileProcessorDescriptor) {
		this.fileProcessorDescriptor = fileProcessorDescriptor;
	}


	protected void setHeaderRow(HeaderRowFile headerRow) {
		this.headerRow = headerRow;
	}


	protected void setParametersService(ParametersService parametersService) {
		this.parametersService = parametersService;
	}


	protected void setTemporaryHeaderColumns(List<HeaderColumnFile> temporaryHeaderColumns) {
		this.temporaryHeaderColumns = temporaryHeaderColumns;
	}


	protected void setImportFileCommand(ImportFileProcessorCommand importFileCommand) {
		this.importFileCommand = importFileCommand;
	}


	protected void setImportRowCommand(ImportRowProcessorCommand importRowCommand) {
		this.importRowCommand = importRowCommand;
	}
	

	public ProcessorLogDAO getProcessorLogDAO() {
		return processorLogDAO;
	}

	public void setProcessorLogDAO(ProcessorLogDAO processorLogDAO) {
		this.processorLogDAO = processorLogDAO;
	}

	protected boolean hasProcessorLogDAO() {
		if(getProcessorLogDAO() !=null){
			return true;
		}
		return false;
	}

}
