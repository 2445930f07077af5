/*
 * Read-only view of one query condition: its name, values, type and condition, and whether it
 * opens or closes a tag.
 */
package com.ixdetix.dao.generic.query.params;

import com.ixdetix.dao.generic.query.condition.Condition;

import java.util.List;

public interface QueryConditionParam {

	public String getName();
	public List<Object> getValues();
	public ParamType getParamType();
	public Condition getCondition();
	public boolean isOpenTag();
	public boolean isCloseTag();
	public String queryCondition();

}
