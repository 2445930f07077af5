package com.ixdetix.dao.generic.query.clauses;

/**
 * The group by clause of a query, as {@link com.ixdetix.dao.generic.query.factory.ClauseFactory} creates it.
 */
public interface GroupByClause {

}
