package com.ixdetix.webapp.search;

import com.ixdetix.common.keyValue.KeyValueResult;

import java.util.List;

/**
 * Search strategy command. Allows programmers creates different implementation
 * for different search.
 * 
 */
public interface SearchStrategyCommand
{
	/**
	 * Returns objects to be exported.
	 */
	public List<Object> findObjectToExport(final KeyValueResult searchParameters);
}
