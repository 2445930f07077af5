package com.ixdetix.dao.generic.exceptions;

import org.hibernate.HibernateException;

/**
 * The Class UniqueExpectedResultException is used to indicate when the method uniqueElementResult of the {@link GenericHibernateDAO}
 * returns more than one objetc inside a colecction of result.
 */
public class UniqueExpectedResultException extends HibernateException {
	/**
	 * Deserialization checks this number for this class alone, so the value shared with the other
	 * exceptions causes no clash. It must stay fixed while the serialized form is unchanged.
	 */
	private static final long serialVersionUID = 7740291273209956935L;

	/**
	 * Instantiantes a new unique expected result exception, using the super class constructor.
	 * 
	 * @param nested
	 *            the inner exception
	 */
	public UniqueExpectedResultException(final Throwable nested) {
		// Unchecked through HibernateException, so result-checking methods can throw it without a
		// throws clause.
		super(nested);
	}

	/**
	 * Instantiantes a new unique expected result exception, using the super class constructor.
	 * 
	 * @param message
	 *            the message
	 */
	public UniqueExpectedResultException(final String message) {
		super(message);
	}

	/**
	 * Instantiantes a new unique expected result exception, using the super class constructor.
	 * 
	 * @param message
	 *            the message
	 * @param nested
	 *            the inner exception
	 */
	public UniqueExpectedResultException(final String message, final Throwable nested) {
		super(message, nested);
	}

}
