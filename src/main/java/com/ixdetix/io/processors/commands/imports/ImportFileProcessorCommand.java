/*
 * Contract for reading an import file: initialize takes the input stream, processFile returns one
 * sheet's rows, finish ends the work, and a row command is kept through a getter and setter.
 */
package com.ixdetix.io.processors.commands.imports;

import com.ixdetix.io.exceptions.InvalidFileDataException;
import com.ixdetix.io.type.rows.ImportRowFile;

import java.io.InputStream;
import java.util.List;

public interface ImportFileProcessorCommand {

	public List<ImportRowFile> processFile(Integer sheetIndex) throws InvalidFileDataException;

	public void initialize(InputStream inputStream) throws InvalidFileDataException;

	public void finish();

	public String getFileExtension();

	public ImportRowProcessorCommand getCommand();

	public void setCommand(ImportRowProcessorCommand command);

}
