/*
 * Read-only description of one SELECT entry: name, alias, selection text.
 */
package com.ixdetix.dao.generic.query.params;

public interface QuerySelectParam {

	public String getName();
	public String getAlias();
	public String getSelection();

}
