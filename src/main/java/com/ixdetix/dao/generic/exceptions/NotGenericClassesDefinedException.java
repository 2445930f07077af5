package com.ixdetix.dao.generic.exceptions;

import org.hibernate.HibernateException;

/**
 * The Class NotGenericClassesDefinedException is used to indicate when the class the {@link GenericHibernateDAO} doesn't have
 * the generic type classes definitions.
 */
public class NotGenericClassesDefinedException extends HibernateException {
	/**
	 * The number is checked per class during deserialization, so reusing the sibling exceptions'
	 * value does not clash. It must stay fixed while the fields are unchanged.
	 */
	private static final long serialVersionUID = 7740291273209956935L;

	/**
	 * Instantiantes a new not generic classes defined exception, using the super class constructor.
	 * 
	 * @param nested
	 *            the inner exception
	 */
	public NotGenericClassesDefinedException(final Throwable nested) {
		// Extending HibernateException keeps this unchecked, so callers are not forced to catch or
		// declare it.
		super(nested);
	}

	/**
	 * Instantiantes a new not generic classes defined exception, using the super class constructor.
	 * 
	 * @param message
	 *            the message
	 */
	public NotGenericClassesDefinedException(final String message) {
		super(message);
	}

	/**
	 * Instantiantes a new not generic classes defined exception, using the super class constructor.
	 * 
	 * @param message
	 *            the message
	 * @param nested
	 *            the inner exception
	 */
	public NotGenericClassesDefinedException(final String message, final Throwable nested) {
		super(message, nested);
	}

}
