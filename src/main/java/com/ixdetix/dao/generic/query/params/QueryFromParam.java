/*
 * Read-only description of one FROM entry, including whether it is a join.
 */
package com.ixdetix.dao.generic.query.params;

public interface QueryFromParam {

	public String getName();
	public String getAlias();
	public String getFrom();
	public boolean isJoin();

}
