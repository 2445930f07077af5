package com.ixdetix.dao.generic.query.clauses;

/**
 * The select clause of a query, as {@link com.ixdetix.dao.generic.query.factory.ClauseFactory} creates it.
 */
public interface SelectClause {

}
