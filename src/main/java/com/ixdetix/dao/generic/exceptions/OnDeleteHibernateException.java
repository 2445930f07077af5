package com.ixdetix.dao.generic.exceptions;

import org.hibernate.HibernateException;

/**
 * The Class OnDeleteHibernateException is used to indicate when the method delete of the {@link GenericHibernateDAO} generates a
 * {@link HibernateException} exception.
 */
public class OnDeleteHibernateException extends HibernateException {
	/**
	 * Serialization compares this value only within this class, so the shared number with the
	 * other DAO exceptions is no conflict. It must stay fixed while the form is unchanged.
	 */
	private static final long serialVersionUID = 7740291273209956935L;

	/**
	 * Instantiantes a new on delete hibernate exception, using the super class constructor.
	 * 
	 * @param nested
	 *            the inner exception
	 */
	public OnDeleteHibernateException(final Throwable nested) {
		// Being a HibernateException, this is unchecked and travels through DAO methods
		// undeclared.
		super(nested);
	}

	/**
	 * Instantiantes a new on delete hibernate exception, using the super class constructor.
	 * 
	 * @param message
	 *            the message
	 */
	public OnDeleteHibernateException(final String message) {
		super(message);
	}

	/**
	 * Instantiantes a new on delete hibernate exception, using the super class constructor.
	 * 
	 * @param message
	 *            the message
	 * @param nested
	 *            the inner exception
	 */
	public OnDeleteHibernateException(final String message, final Throwable nested) {
		super(message, nested);
	}
}
