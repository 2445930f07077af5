/*
 * Data access contract for one persistent class and its identifier class, which
 * isForPersistentClass and isForCodeClass check against. To group several writes, a caller uses
 * the WithoutCommit or commit-false methods and then calls commitCurrentTransaction; the other
 * writes finish their own work.
 */
package com.ixdetix.dao.generic.interfaces;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;

import org.apache.commons.collections15.Closure;
import org.apache.commons.collections15.Predicate;
import org.apache.commons.collections15.Transformer;

/**
 * Generic DAO for the entities of type T keyed by Code. The methods without a commit argument
 * commit their work; the WithoutCommit ones leave it to {@link #commitCurrentTransaction()}.
 * Registered filters and actions apply to the collections that doForAll, filterBy and collect
 * go through.
 * 
 * @param <T> the persistent class
 * @param <Code> the class of its identifier
 */
public interface GenericDAO<T, Code extends Serializable> {

	/**
	 * In the Hibernate implementation this opens a transaction only when none is active, so
	 * calling it again inside an open transaction changes nothing.
	 */
	void beginTransaction();

	void commitCurrentTransaction();

	T persist(T entity);

	/**
	 * With commit false, the change stays in the open transaction until commitCurrentTransaction
	 * runs; in the Hibernate implementation a null flag throws.
	 */
	T persist(T entity, Boolean commit);

	T persistWithoutCommit(T entity);

	/**
	 * Saves the entity when it is new, updates it otherwise.
	 */
	T persistOrUpdate(T entity);

	Collection<T> persistAll(Collection<T> entities);

	T merge(T entity);

	void mergeAll(Collection<T> entities);

	void update(T entity);

	void updateAll(Collection<T> entities);

	void delete(T entity);

	void delete(T entity, Boolean commit);

	void deleteWithoutCommit(T entity);

	void deleteBy(Code code);

	void deleteAll(Collection<T> entities);

	void deleteAll();

	T findUniqueByCode(Code code);

	/**
	 * @param lock whether the row is locked for update
	 */
	T findUniqueByCode(Code code, boolean lock);

	/**
	 * @throws com.ixdetix.dao.generic.exceptions.NotFoundUniqueObjectException when none matches
	 */
	T findUnique(String property, Object value);

	/**
	 * @throws com.ixdetix.dao.generic.exceptions.NotFoundUniqueObjectException when none matches
	 */
	T findUnique(Map<String, Object> propertiesValues);

	/**
	 * Returns null when nothing matches; findUnique is built on this and throws in that case
	 * instead.
	 */
	T findUniqueOrNull(String property, Object value);

	T findUniqueOrNull(Map<String, Object> propertiesValues);

	Collection<T> findAll();

	/**
	 * @return the entities like the example
	 */
	Collection<T> findAll(T exampleInstance);

	Collection<T> findAll(String property, Object value);

	/**
	 * Every entry must match; in the Hibernate implementation a null value matches a null column.
	 */
	Collection<T> findAll(Map<String, Object> propertiesValues);

	Long count();

	Long count(T exampleInstance);

	void doForAll(Closure<T> closure);

	void doForAll(Collection<T> entities, Closure<T> closure);

	Collection<T> filterBy(Predicate<T> predicate);

	Collection<T> filterBy(Collection<T> entities, Predicate<T> predicate);

	Collection<? extends Object> collect(Transformer<T, ? extends Object> transformer);

	Collection<?> collect(Collection<T> entities, Transformer<T, ? extends Object> transformer);

	boolean isForPersistentClass(Class<? extends Object> persistentClass);

	boolean isForCodeClass(Class<? extends Serializable> codeClass);

	void addInstancesAction(FindAllInstancesAction<T> action);

	void addInstancesFilter(FindAllInstancesFilter<T> filter);

	void clearFilters();

	void clearActions();

}
