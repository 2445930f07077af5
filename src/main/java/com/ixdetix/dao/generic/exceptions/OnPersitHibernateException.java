package com.ixdetix.dao.generic.exceptions;

import org.hibernate.HibernateException;

/**
 * The Class OnPersitHibernateException is used to indicate when the method save or update of the {@link GenericHibernateDAO}
 * generates a {@link HibernateException} exception.
 */
public class OnPersitHibernateException extends HibernateException {
	/**
	 * This value is compared per class on deserialization, so using the same number as the sibling
	 * exceptions does not collide. It must not change while the fields stay the same.
	 */
	private static final long serialVersionUID = 7740291273209956935L;

	/**
	 * Instantiantes a new on persity hibernate exception, using the super class constructor.
	 * 
	 * @param nested
	 *            the inner exception
	 */
	public OnPersitHibernateException(final Throwable nested) {
		// Inherits unchecked behaviour from HibernateException, so save and update need not
		// declare it.
		super(nested);
	}

	/**
	 * Instantiantes a new on persit hibernate exception, using the super class constructor.
	 * 
	 * @param message
	 *            the message
	 */
	public OnPersitHibernateException(final String message) {
		super(message);
	}

	/**
	 * Instantiantes a new on persit hibernate exception, using the super class constructor.
	 * 
	 * @param message
	 *            the message
	 * @param nested
	 *            the inner exception
	 */
	public OnPersitHibernateException(final String message, final Throwable nested) {
		super(message, nested);
	}

}
