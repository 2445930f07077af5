package com.ixdetix.dao.generic.exceptions;

import org.hibernate.HibernateException;

/**
 * The Class NotFoundUniqueObjectException is used to indicate when the method findUniqueObject of the
 * {@link GenericHibernateDAO} don't found a unique object for the criterias passed by parameter.
 */
public class NotFoundUniqueObjectException extends HibernateException {
	/**
	 * Serialization checks this number per class, so sharing it with the sibling exceptions causes
	 * no clash. It must stay fixed while the serialized form is unchanged.
	 */
	private static final long serialVersionUID = 7740291273209956935L;

	/**
	 * Instantiantes a new not found object exception, using the super class constructor.
	 * 
	 * @param nested
	 *            the inner exception
	 */
	public NotFoundUniqueObjectException(final Throwable nested) {
		// As a HibernateException this stays unchecked, so DAO methods can throw it without
		// declaring it.
		super(nested);
	}

	/**
	 * Instantiantes a new not found object exception, using the super class constructor.
	 * 
	 * @param message
	 *            the message
	 */
	public NotFoundUniqueObjectException(final String message) {
		super(message);
	}

	/**
	 * Instantiantes a new not found object exception, using the super class constructor.
	 * 
	 * @param message
	 *            the message
	 * @param nested
	 *            the inner exception
	 */
	public NotFoundUniqueObjectException(final String message, final Throwable nested) {
		super(message, nested);
	}

}
