/*
 * Reads and writes binary .xls workbooks with Apache POI HSSF, for both import and export. On
 * import, initialize(InputStream) loads the workbook, and processFile turns the non-empty rows of
 * one sheet into ExcelRowFile objects. On export, initialize() starts an empty workbook,
 * createHeader adds a sheet with the header in row 0, prepareFile adds blank rows under it on
 * sheet 0, and finish writes the workbook out. Each path needs its initialize call first, because
 * workbook is null until then.
 */
package com.ixdetix.io.processors.commands.impl;

import com.ixdetix.io.descriptor.ExportFileProcessorDescriptor;
import com.ixdetix.io.descriptor.ExportedFileDescriptor;
import com.ixdetix.io.exceptions.InvalidFileAccessException;
import com.ixdetix.io.exceptions.InvalidFileDataException;
import com.ixdetix.io.processors.commands.exports.ExportFileProcessorCommand;
import com.ixdetix.io.processors.commands.imports.ImportFileProcessorCommand;
import com.ixdetix.io.processors.commands.imports.ImportRowProcessorCommand;
import com.ixdetix.io.separator.ColumnSeparator;
import com.ixdetix.io.type.rows.ExportRowFile;
import com.ixdetix.io.type.rows.ImportRowFile;
import com.ixdetix.io.type.rows.impl.ExcelRowFile;
import com.ixdetix.io.type.rows.impl.HeaderRowFile;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

public class ExcelFileProcessorCommand implements ImportFileProcessorCommand,ExportFileProcessorCommand {

	private static final String EXCEL_FILE_EXTENSION = ".xls";
	private static final Logger LOGGER = Logger.getLogger(ExcelFileProcessorCommand.class);
	/**
	 * Shared by both paths; each initialize call replaces it.
	 */
	private HSSFWorkbook workbook;
	private ImportRowProcessorCommand command;

	
	
	public ExcelFileProcessorCommand() {
	}

	public ExcelFileProcessorCommand(ImportRowProcessorCommand command) {
		this.command = command;
	}

	@Override
	public List<ImportRowFile> processFile(Integer page) throws InvalidFileDataException {
		List<ImportRowFile> allRowFiles = new ArrayList<ImportRowFile>();	
			// page is a zero-based sheet index. cloneSheet adds the copy to the workbook, so each
			// call adds one sheet, and the log lines below report the copy's index and name.
			HSSFSheet sheet = this.workbook.cloneSheet(page);
			List<ImportRowFile> pageRowFiles = processPage(sheet);
			allRowFiles.addAll(pageRowFiles);
			return allRowFiles;
	}

	private List<ImportRowFile> processPage(HSSFSheet sheet) {
		// getLastRowNum is the zero-based index of the last row; for example, a last row of 4
		// makes the loop scan rows 0 to 4.
		int lastRow = sheet.getLastRowNum()+1;
		HSSFRow row;
		ImportRowFile rowFile;
		List<ImportRowFile> rowFiles = new ArrayList<ImportRowFile>();
		for (int i = 0; i < lastRow; i++) {
			row = sheet.getRow(i);
			// getRow returns null for rows missing from the sheet; they are skipped, so list
			// positions need not match sheet row numbers.
			if(row != null){
				rowFile = new ExcelRowFile(row);
				if(!rowFile.isEmpty()){
					LOGGER.info(new StringBuilder("Adding row [ Number: ")
							.append(row.getRowNum()).append(" - Quantity Cols: ").append(rowFile.quantityColumns()).append(" ] at sheet [Index: ").append(this.workbook.getSheetIndex(sheet))
							.append(" - Name: ").append(this.workbook.getSheetName(this.workbook.getSheetIndex(sheet))).append("].").toString());
					rowFiles.add(rowFile);
				}else{
					LOGGER.warn(new StringBuilder("Row [ Number: ")
							.append(i).append(" ] at sheet [Index: ").append(this.workbook.getSheetIndex(sheet))
							.append(" - Name: ").append(this.workbook.getSheetName(this.workbook.getSheetIndex(sheet))).append("] was ignored because it is EMPTY.").toString());
				}
			}else{
				LOGGER.warn(new StringBuilder("Row [ Number: ")
						.append(i).append(" ] at sheet [Index: ").append(this.workbook.getSheetIndex(sheet))
						.append(" - Name: ").append(this.workbook.getSheetName(this.workbook.getSheetIndex(sheet))).append("] was ignored because it is null.").toString());
			}
		}
		return rowFiles;
	}


	@Override
	public ImportRowProcessorCommand getCommand() {
		return this.command;
	}

	@Override
	public void setCommand(ImportRowProcessorCommand command) {
		this.command = command;
	}

	@Override
	public void finish(ExportedFileDescriptor exportedFileDescriptor, ExportFileProcessorDescriptor fileProcessorDescriptor, 
			HeaderRowFile header, List<ExportRowFile> exportRows) {
		try {
			// The stream is closed in finally even if the write fails. An IOException from either
			// the write or the close becomes InvalidFileAccessException.
			OutputStream outputStream = fileProcessorDescriptor.createOutputStream(exportedFileDescriptor, getFileExtension());
			try {
				this.workbook.write(outputStream);
			} finally {
				outputStream.close();
			}
		} catch (IOException e) {
			throw new InvalidFileAccessException("IO error ocurred when finish output stream. ",e);
		}
	}

	@Override
	public void initialize(InputStream inputStream)
			throws InvalidFileDataException {
		try {
			this.workbook = new HSSFWorkbook(new POIFSFileSystem(inputStream));
		} catch (IOException e) {
			throw new InvalidFileDataException(e);
		}
	}

	public void initialize() {
		// The new workbook has no sheets, so createHeader must run before prepareFile, which reads
		// sheet 0.
		this.workbook = new HSSFWorkbook();
	}

	public List<ExportRowFile> prepareFile(HeaderRowFile header, Integer quantityRows, ColumnSeparator columnSeparator) {
		HSSFSheet sheet = this.workbook.getSheetAt(0);
		List<ExportRowFile> rowFiles = new ArrayList<ExportRowFile>();
		HSSFRow row;
		ExportRowFile rowFile;
		
		// Creates quantityRows rows starting below the header row. Example: quantityRows 3 gives
		// sheet rows 1 to 3.
		for(int i = 0; i < quantityRows;i++){
			row = sheet.createRow(i+1);
			rowFile = new ExcelRowFile(row);
			rowFiles.add(rowFile);
		}
		
		return rowFiles;
	}

	public ExportRowFile createHeader(HeaderRowFile header, ColumnSeparator columnSeparator) {
		// Each call adds another sheet, but only the first one created is the sheet that
		// prepareFile fills.
		HSSFSheet sheet = this.workbook.createSheet();
		ExportRowFile exportHeader = new ExcelRowFile(sheet.createRow(0));
		String columnName;
		for(int i = 0; i < header.quantityColumns(); i++){
			columnName = header.getColumnName(i);
			// Each name goes to the position the header assigns it, which need not equal i.
			exportHeader.addStringValue(columnName, header.getColumnPosition(columnName));
		}
		return exportHeader;
	}

	@Override
	public void finish() {
		
	}

	@Override
	public String getFileExtension() {
		return EXCEL_FILE_EXTENSION;
	}
	
}
