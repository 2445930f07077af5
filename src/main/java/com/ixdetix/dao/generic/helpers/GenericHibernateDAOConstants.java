package com.ixdetix.dao.generic.helpers;

/**
 * The interface GenericHibernateDAOConstants holds the constants which uses the class
 * {@link GenericHibernateDAO} in the high level operations that it provides. This constants are
 * just SQL clauses that use on the queries that uses the class.
 */
public interface GenericHibernateDAOConstants {

	/** The Constant ALL_FIELDS_SQL_CLAUSE is the clause to to ask for all the fields in a table row. */
	public static final String ALL_FIELDS_SQL_CLAUSE = " * ";
	/** It is the clause to do a count in a query. */
	public static final String COUNT_SQL_CLAUSE = " count(*) ";
	/** It is the clause to do a select in a query. */
	public static final String SELECT_SQL_CLAUSE = " select ";
	/** It is the clause to do a from in a query. */
	public static final String FROM_SQL_CLAUSE = " from ";
	/** It is the clause to do a where in a query. */
	public static final String WHERE_SQL_CLAUSE = " where ";
	/** It is the basic query to do a select of all the fields. */
	public static final String BASIC_SQL_QUERY_CLAUSE = SELECT_SQL_CLAUSE + ALL_FIELDS_SQL_CLAUSE + FROM_SQL_CLAUSE;
	/** It is the basic query to do a count. */
	public static final String BASIC_SQL_COUNT_QUERY_CLAUSE = SELECT_SQL_CLAUSE + COUNT_SQL_CLAUSE + FROM_SQL_CLAUSE;
}
