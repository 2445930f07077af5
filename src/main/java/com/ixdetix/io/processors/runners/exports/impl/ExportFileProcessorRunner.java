/*
 * Runs an export in fixed steps over one shared header row: the file command is initialized,
 * writes the header and prepares export rows for the object count; the row command then checks the
 * header and fills each prepared row from its object; last, the file command finishes with all
 * rows and a descriptor timed from start to end. The header row starts empty and is filled through
 * the column and alias methods, and a row's InvalidRowDataException is recorded in the processor
 * log instead of stopping the run.
 */
package com.ixdetix.io.processors.runners.exports.impl;

import com.ixdetix.common.helpers.StringHelper;
import com.ixdetix.io.descriptor.ExportFileProcessorDescriptor;
import com.ixdetix.io.descriptor.ExportedFileDescriptor;
import com.ixdetix.io.exceptions.InvalidRowDataException;
import com.ixdetix.io.factories.FileColumnsFactory;
import com.ixdetix.io.processors.commands.exports.ExportFileProcessorCommand;
import com.ixdetix.io.processors.commands.exports.ExportRowProcessorCommand;
import com.ixdetix.io.processors.runners.exports.ExportProcessorRunner;
import com.ixdetix.io.type.rows.ExportRowFile;
import com.ixdetix.io.type.rows.impl.HeaderRowFile;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.PrintStream;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.apache.log4j.Logger;

public class ExportFileProcessorRunner implements ExportProcessorRunner {

	private static final Logger LOGGER = Logger.getLogger(ExportFileProcessorRunner.class);

	private ExportFileProcessorDescriptor fileProcessorDescriptor;
	protected ExportRowProcessorCommand exportRowCommand;
	protected ExportFileProcessorCommand exportFileCommand;
	/**
	 * Passed to every step of runProcess and changed by the add methods, so columns and aliases
	 * must be set before runProcess to appear in the header and rows.
	 */
	private HeaderRowFile headerRow;

	public ExportFileProcessorRunner(ExportFileProcessorDescriptor fileProcessorDescriptor, ExportRowProcessorCommand exportRowCommand,
			ExportFileProcessorCommand exportFileCommand) {

		super();
		this.exportFileCommand = exportFileCommand;
		this.exportRowCommand = exportRowCommand;
		this.fileProcessorDescriptor = fileProcessorDescriptor;
		this.headerRow = new HeaderRowFile();
	}

	public ExportedFileDescriptor runProcess(Collection<?> objectsToWrite) throws InvalidRowDataException {

		// Start time is taken before initialize and end time after finish, so the logged duration
		// covers every step.
		ExportedFileDescriptor exportedFileDescriptor = new ExportedFileDescriptor(new Date());

		LOGGER.info("Export process is initializing...");
		exportFileCommand.initialize();

		LOGGER.info("Creating file header...");
		exportFileCommand.createHeader(getHeaderRow(), this.getFileProcessorDescriptor().getColumnSeparator());

		LOGGER.info("Preparing file...");
		// The count given here is objectsToWrite.size(); the row loop reads this list by object
		// position, so it must hold at least that many rows or get throws
		// IndexOutOfBoundsException.
		List<ExportRowFile> exportRows = exportFileCommand.prepareFile(getHeaderRow(), objectsToWrite.size(),
				fileProcessorDescriptor.getColumnSeparator());

		processEachExportRow(exportRows, objectsToWrite);

		LOGGER.info("Export process is finishing...");
		exportFileCommand.finish(exportedFileDescriptor, fileProcessorDescriptor, getHeaderRow(), exportRows);

		exportedFileDescriptor.setEndProcess(new Date());

		LOGGER.info(new StringBuilder("Export process is finished in [").append(exportedFileDescriptor.calculateDuration())
				.append("] milliseconds.").toString());

		return exportedFileDescriptor;
	}

	protected InputStream transformOutputStreamToInputStream(OutputStream outputStream)
			throws IOException, InterruptedException, ExecutionException {

		PipedInputStream pin = new PipedInputStream();
		PipedOutputStream pout = new PipedOutputStream(pin);
		PrintStream out = new PrintStream(pout);
		BufferedReader in = new BufferedReader(new InputStreamReader(pin));

		out.flush();
		System.out.println(new StringBuilder("Text written: ").append(in.readLine()).toString());

		return null;
	}

	/**
	 * Checks the header once, then pairs the i-th object with the i-th prepared row. An exception
	 * from checkHeader is not caught, so it ends the run before any row is processed; a row's
	 * InvalidRowDataException is logged and recorded and the loop goes on. Example: objects A, B,
	 * C where B fails give log entries 0 OK, 1 with B's message, 2 OK.
	 */
	private void processEachExportRow(List<ExportRowFile> exportRows, Collection<?> objectsToExport) throws InvalidRowDataException {

		LOGGER.info(new StringBuilder("Checking header row [").append(getHeaderRow().prepareHeader(fileProcessorDescriptor.getColumnSeparator()))
				.append("].").toString());
		exportRowCommand.checkHeader(getHeaderRow());

		long position = 0;

		// The order of toArray decides which prepared row each object fills.
		for(Object object : objectsToExport.toArray()) {

			try {

				exportRowCommand.processRow(exportRows.get((int) position), object, getHeaderRow());
				getFileProcessorDescriptor().getProcessorLog().addProcessedRowMessageLog(position, "OK");

				LOGGER.info(new StringBuilder("Object processed OK at position number [").append(position).append("]...").toString());

			} catch(InvalidRowDataException e) {

				LOGGER.error(new StringBuilder("Invalid row data [").append(position).append("] processing object [").append(object.toString())
						.append("].").toString(), e);

				getFileProcessorDescriptor().getProcessorLog().addFailRowMessageLog(position, e.getMessage());
			}

			// Incremented after both branches so log positions keep matching object indexes after
			// a failure.
			position++;
		}
	}

	public void addAliasFor(String column, String alias) {

		headerRow.addAliasFor(column, alias);

	}

	public void addAliasFor(String column, List<String> aliases) {

		headerRow.addAllAliasFor(column, aliases);

	}

	/**
	 * HeaderRowFile takes the position first; unlike addColumns, no check is made for a column
	 * already at that position.
	 */
	public void addColumn(String columnName, Integer position) {

		headerRow.addColumn(position, columnName);
	}

	/**
	 * The factory is initialized before iterating, and each position is read before
	 * getNextColumnName is called, so if that call advances the factory the name is still paired
	 * with its own position.
	 */
	public void addColumns(FileColumnsFactory fileColumnsFactory) {

		fileColumnsFactory.initialize();

		while(fileColumnsFactory.hasMoreColumns()) {

			Integer position = fileColumnsFactory.getCurrentPosition();
			String columnName = fileColumnsFactory.getNextColumnName();

			LOGGER.info(new StringBuilder("Adding column to header [").append(columnName).append("] at position [").append(position).append("].")
					.toString());

			addOrReplaceColumn(columnName, position);
		}
	}

	/**
	 * A non-empty name already at the position is replaced, otherwise the column is added, so a
	 * factory applied over earlier columns renames occupied positions instead of adding at them.
	 */
	private void addOrReplaceColumn(String columnName, int position) {

		if(StringHelper.isNotEmpty(headerRow.getColumnName(position)))
			headerRow.replaceColumn(position, columnName);
		else
			headerRow.addColumn(position, columnName);
	}

	public void addFirstColumn(String columnName) {

		headerRow.addFirstColumn(columnName);
	}

	public void addNextColumn(String columnName) {

		headerRow.addNextColumn(columnName);
	}

	public ExportFileProcessorDescriptor getFileProcessorDescriptor() {
		return fileProcessorDescriptor;
	}

	protected HeaderRowFile getHeaderRow() {
		return headerRow;
	}

}
