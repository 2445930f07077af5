/*
 * An unchecked data access error: because it extends HibernateException it is a RuntimeException,
 * so callers need not declare it. Its two constructors carry a message, with or without the
 * underlying cause.
 */
package com.ixdetix.dao.generic.exceptions;

import org.hibernate.HibernateException;

/**
 * The Class GenericDAOException is used to indicate when a data access through JDBC fails: loading
 * the driver, setting up the pool or executing a statement.
 */
public class GenericDAOException extends HibernateException {

	private static final long serialVersionUID = -2453107625331093421L;

	/**
	 * Instantiantes a new generic DAO exception, using the super class constructor.
	 * 
	 * @param message
	 *            the message
	 */
	public GenericDAOException(final String message) {
		super(message);
	}

	/**
	 * Instantiantes a new generic DAO exception, using the super class constructor.
	 * 
	 * @param message
	 *            the message
	 * @param nested
	 *            the inner exception
	 */
	public GenericDAOException(final String message, final Throwable nested) {
		// The nested exception is kept as the cause, so its stack trace prints along with this
		// one.
		super(message, nested);
	}

}
