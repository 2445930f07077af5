/*
 * An unchecked exception, since HibernateException is a RuntimeException, that only wraps the
 * underlying failure; with no message of its own, its message is taken from that nested exception.
 */
package com.ixdetix.dao.generic.exceptions;

import org.hibernate.HibernateException;

/**
 * The Class HibernateConfigurationException is used to indicate when the {@link HibernateHelper}
 * cannot open a session with its configuration.
 */
public class HibernateConfigurationException extends HibernateException {

	private static final long serialVersionUID = 2150618213526722508L;

	/**
	 * Instantiantes a new hibernate configuration exception, using the super class constructor.
	 * 
	 * @param nested
	 *            the inner exception
	 */
	public HibernateConfigurationException(final Throwable nested) {
		super(nested);
	}

}
