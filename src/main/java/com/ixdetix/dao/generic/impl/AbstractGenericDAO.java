/*
 * Supplies the shared behaviour of a generic DAO for entity type T keyed by Code. It builds bulk,
 * lookup and functional operations on storage primitives it calls but does not define: the
 * two-argument delete and persist, the findAll variants, findUniqueByCode(code, flag),
 * findUnique(map), merge and update. The entity and key classes come from reflection on the
 * subclass's generic superclass or from the explicit constructor. Each instance holds a
 * TransactionStrategy, a filter manager and an action manager; doForAll, filterBy and collect pass
 * non-empty input through filters, then actions, while count, deleteAll and the unique lookups use
 * raw findAll results.
 */
package com.ixdetix.dao.generic.impl;

import com.ixdetix.dao.generic.base.InstancesActionManager;
import com.ixdetix.dao.generic.base.InstancesFilterManager;
import com.ixdetix.dao.generic.exceptions.NotFoundUniqueObjectException;
import com.ixdetix.dao.generic.exceptions.NotGenericClassesDefinedException;
import com.ixdetix.dao.generic.exceptions.UniqueExpectedResultException;
import com.ixdetix.dao.generic.interfaces.FindAllInstancesAction;
import com.ixdetix.dao.generic.interfaces.FindAllInstancesFilter;
import com.ixdetix.dao.generic.interfaces.GenericDAO;
import com.ixdetix.dao.generic.interfaces.TransactionStrategy;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections15.Closure;
import org.apache.commons.collections15.Predicate;
import org.apache.commons.collections15.Transformer;

public abstract class AbstractGenericDAO<T, Code extends Serializable> implements GenericDAO<T, Code> {

	private TransactionStrategy transaction;

	private Class<T> persistentClass;

	private Class<Code> codeClass;

	private InstancesActionManager<T> entitiesActionManager;

	private InstancesFilterManager<T> entitiesFilterManager;

	/**
	 * Reflection here needs the runtime class to extend this one directly with concrete type
	 * arguments: for example, class UserDAO extends AbstractGenericDAO<User, Long> yields User and
	 * Long. A non-parameterized superclass makes the ParameterizedType cast fail, and too few
	 * arguments raise NotGenericClassesDefinedException.
	 */
	public AbstractGenericDAO(TransactionStrategy transaction) {
		super();
		this.transaction = transaction;
		this.entitiesActionManager = new InstancesActionManager<>();
		this.entitiesFilterManager = new InstancesFilterManager<>();

		this.persistentClass = buildGenericPersistentClass();
		this.codeClass = buildGenericCodeClass();
	}

	/**
	 * Skips reflection entirely, so it suits subclasses whose generic superclass does not carry
	 * the two type arguments.
	 */
	public AbstractGenericDAO(TransactionStrategy transaction,
			Class<T> persistentClass, Class<Code> codeClass) {
		super();
		this.transaction = transaction;
		this.persistentClass = persistentClass;
		this.codeClass = codeClass;
		this.entitiesActionManager = new InstancesActionManager<>();
		this.entitiesFilterManager = new InstancesFilterManager<>();
	}

	@SuppressWarnings("unchecked")
	protected Class<Code> buildGenericCodeClass() {
		Type superClass = getClass().getGenericSuperclass();
		Type[] types = ((ParameterizedType) superClass)
				.getActualTypeArguments();
		if (types == null || (types != null && types.length == 0)
				|| (types != null && types.length == 1)) {
			throw new NotGenericClassesDefinedException(
					"Cannot define Generic Code Class with Generic reflection.");
		}

		return (Class<Code>) types[1];
	}

	@SuppressWarnings("unchecked")
	protected Class<T> buildGenericPersistentClass() {
		Type superClass = getClass().getGenericSuperclass();
		Type[] types = ((ParameterizedType) superClass)
				.getActualTypeArguments();
		if (types == null || (types != null && types.length == 0)) {
			throw new NotGenericClassesDefinedException(
					"Cannot define Generic Persistent Class with Generic reflection.");
		}

		return (Class<T>) types[0];
	}

	protected Class<T> getPersistentClass() {
		return persistentClass;
	}

	/**
	 * Returns an empty string rather than null when no persistent class is set.
	 */
	protected String getPersistentClassName() {
		return getPersistentClass() != null ? getPersistentClass()
				.getCanonicalName() : "";
	}

	protected Class<Code> getCodeClass() {
		return codeClass;
	}

	protected void setPersistentClass(Class<T> persistentClass) {
		this.persistentClass = persistentClass;
	}

	protected void setCodeClass(Class<Code> codeClass) {
		this.codeClass = codeClass;
	}

	public TransactionStrategy getTransaction() {
		return transaction;
	}

	public void setTransaction(TransactionStrategy transaction) {
		this.transaction = transaction;
	}

	/**
	 * delete and persist pass TRUE to their two-argument forms, and the WithoutCommit variants
	 * pass FALSE. These wrappers are final, so subclasses change behaviour only in the
	 * two-argument forms.
	 */
	@Override
	public final void delete(T entity) {
		delete(entity, Boolean.TRUE);
	}

	@Override
	public final void deleteWithoutCommit(T entity) {
		delete(entity, Boolean.FALSE);
	}

	@Override
	public final T persist(T entity) {
		return persist(entity, Boolean.TRUE);
	}

	@Override
	public void commitCurrentTransaction() {
		transaction.commit();
	}

	@Override
	public void beginTransaction() {
		transaction.beginTransaction();
	}

	@Override
	public T findUniqueByCode(Code code) {
		// The single-argument lookup always passes false to the two-argument form.
		return findUniqueByCode(code, false);
	}

	/**
	 * A null lookup result raises NotFoundUniqueObjectException naming the code and class; a found
	 * entity goes through delete(entity), which passes TRUE.
	 */
	@Override
	public void deleteBy(Code code) {
		T entity = findUniqueByCode(code);
		if (entity != null) {
			delete(entity);
		} else {
			throw new NotFoundUniqueObjectException(
					new StringBuilder("Object not found [Code: ")
							.append(code)
							.append(" - PersistenceClass: ")
							.append(getPersistentClass())
							.append("]to delete.").toString());
		}
	}

	/**
	 * Each entity is deleted separately through delete(entity), so the TRUE flag applies per
	 * entity, not once for the batch.
	 */
	@Override
	public final void deleteAll(Collection<T> entities) {
		for (T t : entities) {
			this.delete(t);
		}
	}

	@Override
	public final void deleteAll() {
		// Deletes every findAll result without applying registered filters or actions.
		deleteAll(findAll());
	}

	@Override
	public void doForAll(Closure<T> closure) {
		Collection<T> entities = findAll();
		doForAll(entities, closure);
	}

	/**
	 * Null or empty input is skipped; otherwise the closure runs on the filtered, action-processed
	 * collection, not on the caller's collection directly.
	 */
	@Override
	public void doForAll(Collection<T> entities, Closure<T> closure) {
		if (CollectionUtils.isNotEmpty(entities)) {
			entities = prepareResultCollection(entities);
			org.apache.commons.collections15.CollectionUtils.forAllDo(entities, closure);
		}
	}

	@Override
	public Collection<T> filterBy(Predicate<T> predicate) {
		Collection<T> entities = findAll();
		return filterBy(entities, predicate);
	}

	/**
	 * filter removes non-matching elements in place from the collection prepareResultCollection
	 * returns, and that collection is returned. Null or empty input comes back unchanged, null
	 * included.
	 */
	@Override
	public Collection<T> filterBy(Collection<T> entities, Predicate<T> predicate) {
		if (CollectionUtils.isNotEmpty(entities)) {
			entities = prepareResultCollection(entities);
			org.apache.commons.collections15.CollectionUtils.filter(entities, predicate);
		}
		return entities;
	}

	/**
	 * Maps a null collection to 0.
	 */
	protected Long getCollectionSize(Collection<T> entities) {
		return entities != null ? Long.valueOf(entities.size())
				: 0L;
	}

	@Override
	public Long count(T exampleInstance) {
		Collection<T> entities = findAll(exampleInstance);
		return getCollectionSize(entities);
	}

	@Override
	public Collection<? extends Object> collect(
			Transformer<T, ? extends Object> transformer) {
		Collection<T> entities = findAll();

		return collect(entities, transformer);
	}

	@Override
	public Collection<?> collect(Collection<T> entities,
			Transformer<T, ? extends Object> transformer) {
		// Empty or null input is returned as is, untransformed, rather than as an empty
		// transformed collection.
		if (CollectionUtils.isNotEmpty(entities)) {
			entities = prepareResultCollection(entities);
			return org.apache.commons.collections15.CollectionUtils.collect(entities, transformer);
		}
		return entities;
	}

	@Override
	public Collection<T> persistAll(Collection<T> entities) {
		List<T> entitiesPersisted = new ArrayList<>();
		for (T entity : entities) {
			entity = persist(entity);
			entitiesPersisted.add(entity);
		}

		return entitiesPersisted;
	}

	@Override
	public T findUnique(String property, Object value) {
		Map<String, Object> propertiesValues = new HashMap<>();
		propertiesValues.put(property, value);
		return findUnique(propertiesValues);
	}

	@Override
	public T findUniqueOrNull(String property, Object value) {
		Map<String, Object> propertiesValues = new HashMap<>();
		propertiesValues.put(property, value);
		return findUniqueOrNull(propertiesValues);
	}

	@Override
	public T findUniqueOrNull(Map<String, Object> propertiesValues) {
		Collection<T> entities = findAll(propertiesValues);
		if (entities != null && entities.size() > 1) {
			throw new UniqueExpectedResultException(
					new StringBuilder("A unique result expected for query. It found as result [")
							.append(entities.size()).append("] entities.")
							.toString());
		}
		return entities != null && entities.size() == 1 ? entities.iterator()
				.next() : null;
	}

	@Override
	public T persistWithoutCommit(T entity) {
		return persist(entity, Boolean.FALSE);
	}

	@Override
	public final boolean isForPersistentClass(
			Class<? extends Object> persistentClass) {
		if (getPersistentClass() != null
				&& getPersistentClass().equals(persistentClass)) {
			return true;
		}
		return false;
	}

	@Override
	public final boolean isForCodeClass(
			Class<? extends Serializable> codeClass) {
		if (getCodeClass() != null && getCodeClass().equals(codeClass)) {
			return true;
		}
		return false;
	}

	@Override
	public Collection<T> findAll(String property, Object value) {
		Map<String, Object> propertiesValues = new HashMap<>();
		propertiesValues.put(property, value);
		return findAll(propertiesValues);
	}

	/**
	 * Filters run before actions, so actions only ever see instances that passed every filter.
	 */
	protected Collection<T> prepareResultCollection(Collection<T> entities) {
		Collection<T> resultCollection = entitiesFilterManager
				.appliesFilters(entities);
		resultCollection = entitiesActionManager
				.appliesActions(resultCollection);

		return resultCollection;
	}

	protected Collection<T> prepareResultUnique(T entity) {
		return null;
	}

	/**
	 * Registered actions and filters stay on this DAO for later calls until clearActions or
	 * clearFilters is called.
	 */
	@Override
	public void addInstancesAction(FindAllInstancesAction<T> action) {
		entitiesActionManager.addInstancesAction(action);
	}

	@Override
	public void addInstancesFilter(FindAllInstancesFilter<T> filter) {
		entitiesFilterManager.addInstancesFilter(filter);
	}

	@Override
	public void clearFilters() {
		entitiesFilterManager.clearFilters();
	}

	@Override
	public void clearActions() {
		entitiesActionManager.clearActions();
	}

	/**
	 * Hands each entity to merge in turn; no transaction call is made here.
	 */
	@Override
	public void mergeAll(Collection<T> entities) {
		for (T entity : entities) {
			merge(entity);
		}
	}

	@Override
	public void updateAll(Collection<T> entities) {
		for (T entity : entities) {
			update(entity);
		}
	}
}
