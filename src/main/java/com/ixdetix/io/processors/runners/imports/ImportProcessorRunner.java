package com.ixdetix.io.processors.runners.imports;

import com.ixdetix.io.exceptions.InvalidRowDataException;

import java.io.InputStream;
import java.util.List;

public interface ImportProcessorRunner {

	public void addAliasFor(String column, String alias);

	public void addAliasFor(String column, List<String> aliases);

	/**
	 * sheetIndexes chooses which sheets of the input are processed.
	 */
	public <T> List<T> runProcess(InputStream inputStream, Integer... sheetIndexes) throws InvalidRowDataException;

}
