/*
 * Every call works on the session handed out by the transaction strategy, and all reads build
 * Criteria queries through one private helper. persistOrUpdate, merge and update always commit,
 * while persist and delete follow their flag. Each write catches HibernateException and rethrows
 * it wrapped in the DAO's own persist or delete exception.
 */
package com.ixdetix.dao.generic.impl;

import com.ixdetix.dao.generic.exceptions.NotFoundUniqueObjectException;
import com.ixdetix.dao.generic.exceptions.OnDeleteHibernateException;
import com.ixdetix.dao.generic.exceptions.OnPersitHibernateException;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.LockMode;
import org.hibernate.Session;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Example;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;

/**
 * The Class GenericHibernateDAO implements the generic DAO over a Hibernate session, taken from the
 * transaction strategy ({@link HibernateTransactionStrategy}, configured by hibernate.cfg.xml).
 * Writes begin a transaction when none is active and commit it only when asked.
 * 
 * @param <T> the persistent class
 * @param <Code> the class of its identifier
 */
public class GenericHibernateDAO<T, Code extends Serializable> extends AbstractGenericDAO<T, Code> {

	/**
	 * Instantiates a new generic hibernate DAO whose classes are read from the subclass's generic
	 * declaration.
	 */
	public GenericHibernateDAO() {
		super(new HibernateTransactionStrategy());
	}

	/**
	 * Instantiates a new generic hibernate DAO for the classes passed by parameter.
	 */
	@SuppressWarnings("unchecked")
	public GenericHibernateDAO(Class<? extends T> persistentClass, Class<? extends Code> codeClass) {
		super(new HibernateTransactionStrategy(), (Class<T>) persistentClass, (Class<Code>) codeClass);
	}

	/**
	 * Gets the session the DAO works on.
	 */
	protected Session getSession() {
		return (Session) getTransaction().getCurrentSession();
	}

	@Override
	public void beginTransaction() {
		// Skipping when a transaction is already active lets a write join one left open by an
		// earlier call made without commit, instead of opening a second one.
		if (!getTransaction().isActive()) {
			super.beginTransaction();
		}
	}

	private void commitIf(Boolean commit) {
		// commit is unboxed here, so a null Boolean throws NullPointerException instead of meaning
		// false.
		if (commit) {
			commitCurrentTransaction();
		}
	}

	@Override
	public T persist(T entity, Boolean commit) {
		try {
			beginTransaction();
			// save assigns the identifier to this same instance, which is why the argument itself
			// is returned.
			getSession().save(entity);
			commitIf(commit);
		} catch (HibernateException e) {
			throw new OnPersitHibernateException(e);
		}
		return entity;
	}

	@Override
	public T persistOrUpdate(T entity) {
		try {
			beginTransaction();
			getSession().saveOrUpdate(entity);
			commitCurrentTransaction();
		} catch (HibernateException e) {
			throw new OnPersitHibernateException(e);
		}
		return entity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public T merge(T entity) {
		try {
			beginTransaction();
			// The argument stays detached; further changes must be made on the returned managed
			// copy.
			T merged = (T) getSession().merge(entity);
			commitCurrentTransaction();
			return merged;
		} catch (HibernateException e) {
			throw new OnPersitHibernateException(e);
		}
	}

	@Override
	public void update(T entity) {
		try {
			beginTransaction();
			getSession().update(entity);
			commitCurrentTransaction();
		} catch (HibernateException e) {
			throw new OnPersitHibernateException(e);
		}
	}

	@Override
	public void delete(T entity, Boolean commit) {
		try {
			beginTransaction();
			getSession().delete(entity);
			commitIf(commit);
		} catch (HibernateException e) {
			throw new OnDeleteHibernateException(e);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public T findUniqueByCode(Code code, boolean lock) {
		// No transaction is opened for reads. With lock true, LockMode.UPGRADE asks the database
		// to lock the row until the transaction ends, and get returns null when no row has that
		// code.
		return (T) getSession().get(getPersistentClass(), code, lock ? LockMode.UPGRADE : LockMode.NONE);
	}

	@Override
	public T findUnique(Map<String, Object> propertiesValues) {
		// Relies on findUniqueOrNull; only the no-match case becomes
		// NotFoundUniqueObjectException, and its message includes the property map and the
		// persistent class.
		T entity = findUniqueOrNull(propertiesValues);
		if (entity == null) {
			throw new NotFoundUniqueObjectException(new StringBuilder("Object not found [").append(propertiesValues)
					.append(" - PersistenceClass: ").append(getPersistentClass()).append("].").toString());
		}
		return entity;
	}

	@Override
	public Collection<T> findAll() {
		return findAllByCriteria();
	}

	@SuppressWarnings("unchecked")
	@Override
	public Collection<T> findAll(T exampleInstance) {
		// Hibernate's Example ignores null properties and the identifier, so only the example's
		// non-null values restrict the result.
		return createCriteria().add(Example.create(exampleInstance)).list();
	}

	@Override
	public Collection<T> findAll(Map<String, Object> propertiesValues) {
		// allEq turns each entry into an equality test, or into an is-null test when the value is
		// null, and joins them all with AND.
		return findAllByCriteria(Restrictions.allEq(propertiesValues));
	}

	@Override
	public Long count() {
		return countByCriteria();
	}

	/**
	 * Counts the entities whose property holds the value.
	 */
	public Long count(String property, Object value) {
		return countByCriteria(Restrictions.eq(property, value));
	}

	/**
	 * Finds the entities that meet every criterion.
	 */
	@SuppressWarnings("unchecked")
	public List<T> findAllByCriteria(Criterion... criterions) {
		return createCriteria(criterions).list();
	}

	/**
	 * Finds the entity that meets every criterion, or null.
	 */
	@SuppressWarnings("unchecked")
	public T findUniqueBy(Criterion... criterions) {
		// uniqueResult throws Hibernate's NonUniqueResultException, unwrapped, when more than one
		// distinct entity matches.
		return (T) createCriteria(criterions).uniqueResult();
	}

	private Long countByCriteria(Criterion... criterions) {
		// The row count comes back as a Number whose concrete type varies between Hibernate
		// releases, so it is widened to long through Number.
		return ((Number) createCriteria(criterions).setProjection(Projections.rowCount()).uniqueResult()).longValue();
	}

	private Criteria createCriteria(Criterion... criterions) {
		// An eager collection joins one row per element: each root entity is given once.
		Criteria criteria = getSession().createCriteria(getPersistentClass())
				.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
		// The criteria are joined with AND; an empty array adds none and matches every row.
		for (Criterion criterion : criterions) {
			criteria.add(criterion);
		}
		return criteria;
	}

}
