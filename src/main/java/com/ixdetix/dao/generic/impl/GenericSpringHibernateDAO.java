/*
 * Runs the inherited Hibernate operations on the current session of a Spring-managed factory.
 * Because beginTransaction and commitCurrentTransaction are left empty, the begin and commit calls
 * in the base class's writes do nothing.
 */
package com.ixdetix.dao.generic.impl;

import java.io.Serializable;

import org.hibernate.Session;
import org.hibernate.SessionFactory;

/**
 * The Class GenericSpringHibernateDAO is the generic hibernate DAO for the session factory that
 * Spring manages: it works on the factory's current session, and Spring begins and commits the
 * transactions.
 * 
 * @param <T> the persistent class
 * @param <Code> the class of its identifier
 */
public class GenericSpringHibernateDAO<T, Code extends Serializable> extends GenericHibernateDAO<T, Code> {

	private SessionFactory sessionFactory;

	public GenericSpringHibernateDAO(Class<T> persistentClass, Class<Code> codeClass) {
		super(persistentClass, codeClass);
	}

	@Override
	protected Session getSession() {
		// setSessionFactory must be called first, and the call must run inside a transaction
		// Spring has bound, or the factory has no current session to give.
		return sessionFactory.getCurrentSession();
	}

	@Override
	public void beginTransaction() {
		// Spring begins the transaction.
	}

	@Override
	public void commitCurrentTransaction() {
		// Spring commits the transaction.
	}

	public SessionFactory getSessionFactory() {
		return sessionFactory;
	}

	public void setSessionFactory(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}

}
