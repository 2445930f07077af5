/*
 * Contract for one imported row read against the header row: checkRowData may reject it,
 * processRow maps it to a caller-typed value with a parameters service, and the header column
 * names are listed.
 */
package com.ixdetix.io.processors.commands.imports;

import com.ixdetix.io.exceptions.InvalidRowDataException;
import com.ixdetix.io.parameters.ParametersService;
import com.ixdetix.io.type.rows.ImportRowFile;
import com.ixdetix.io.type.rows.impl.HeaderRowFile;

public interface ImportRowProcessorCommand {

	public void checkRowData(ImportRowFile row, HeaderRowFile headerRow) throws InvalidRowDataException;

	public <T> T processRow(ImportRowFile row, HeaderRowFile headerRow, ParametersService parametersService);

	public String[] getHeaderColumnsNames();

}
