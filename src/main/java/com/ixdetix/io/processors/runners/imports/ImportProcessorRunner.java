/*
 * Contract for an import run: aliases give extra names to header columns, named parameters are
 * stored, looked up by name or by value, tested and removed, and runProcess reads the given sheet
 * indexes of a stream into a list of caller-typed results.
 */
package com.ixdetix.io.processors.runners.imports;

import com.ixdetix.io.exceptions.InvalidRowDataException;

import java.io.InputStream;
import java.util.List;

public interface ImportProcessorRunner {

	public void addAliasFor(String column, String alias);

	public void addAliasFor(String column, List<String> aliases);

	public <T> List<T> runProcess(InputStream inputStream, Integer... sheetIndexes) throws InvalidRowDataException;

	/**
	 * The parameters are named objects the row command reads while it processes the rows.
	 */
	public void addParameter(String name, Object parameter);

	public Object findParameter(String name);

	public String findParameter(Object parameter);

	public boolean containsParameter(String name);

	public boolean containsParameter(Object parameter);

	public void removeParameter(String name);

}
