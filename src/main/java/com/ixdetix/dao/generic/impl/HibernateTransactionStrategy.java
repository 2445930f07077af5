/*
 * Implements the transaction strategy by delegating each operation to the session returned by
 * HibernateHelper.getCurrentSession(). Begin, commit, rollback, timeout and status checks all act
 * on whatever session and current transaction that helper exposes at call time; nothing is cached
 * here. getCurrentSession returns that same session, typed as Object.
 */
package com.ixdetix.dao.generic.impl;

import com.ixdetix.dao.generic.helpers.HibernateHelper;
import com.ixdetix.dao.generic.interfaces.TransactionStrategy;

/**
 * Default Transaction implementation class for
 * Hibernate transactional logic.
 */
public class HibernateTransactionStrategy implements TransactionStrategy{

	
	@Override
	public void beginTransaction(){
		HibernateHelper.getCurrentSession().beginTransaction();
	}
	
	@Override
	public void commit(){
		HibernateHelper.getCurrentSession().getTransaction().commit();
	}

	@Override
	public void rollback() {
		HibernateHelper.getCurrentSession().getTransaction().rollback();
	}

	@Override
	public boolean isActive() {
		return HibernateHelper.getCurrentSession().getTransaction().isActive();
	}

	@Override
	public void setTimeout(int timeout) {
		HibernateHelper.getCurrentSession().getTransaction().setTimeout(timeout);
	}

	@Override
	public boolean wasCommitted() {
		return HibernateHelper.getCurrentSession().getTransaction().wasCommitted();
	}

	@Override
	public boolean wasRolledBack() {
		return HibernateHelper.getCurrentSession().getTransaction().wasRolledBack();
	}

	@Override
	public Object getCurrentSession() {
		return HibernateHelper.getCurrentSession();
	}
}
