/*
 * Contract for an export run: header columns are placed by explicit position, as first or next
 * column, or from a FileColumnsFactory, aliases are added per column, and runProcess writes the
 * given objects and returns a descriptor of the exported file.
 */
package com.ixdetix.io.processors.runners.exports;

import com.ixdetix.io.descriptor.ExportedFileDescriptor;
import com.ixdetix.io.exceptions.InvalidRowDataException;
import com.ixdetix.io.factories.FileColumnsFactory;

import java.util.Collection;
import java.util.List;

public interface ExportProcessorRunner {

	public ExportedFileDescriptor runProcess(Collection<?> objectsToWrite) throws InvalidRowDataException;

	public void addAliasFor(String column, String alias);

	public void addAliasFor(String column, List<String> aliases);

	public void addColumn(String columnName, Integer position);

	public void addFirstColumn(String columnName);

	public void addNextColumn(String columnName);

	public void addColumns(FileColumnsFactory fileColumnsFactory);

}
