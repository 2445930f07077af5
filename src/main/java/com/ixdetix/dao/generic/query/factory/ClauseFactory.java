/*
 * Abstract factory for the six parts of a query. It gives one creator per clause type (select,
 * from, where, group by, having, order by), so callers build clauses without naming concrete
 * classes.
 */
package com.ixdetix.dao.generic.query.factory;

import com.ixdetix.dao.generic.query.clauses.FromClause;
import com.ixdetix.dao.generic.query.clauses.GroupByClause;
import com.ixdetix.dao.generic.query.clauses.HavingClause;
import com.ixdetix.dao.generic.query.clauses.OrderByClause;
import com.ixdetix.dao.generic.query.clauses.SelectClause;
import com.ixdetix.dao.generic.query.clauses.WhereClause;

public interface ClauseFactory{

	public SelectClause createSelectClause();

	public FromClause createFromClause();

	public WhereClause createWhereClause();

	public GroupByClause createGroupByClause();

	public HavingClause createHavingClause();

	public OrderByClause createOrderByClause();

}
