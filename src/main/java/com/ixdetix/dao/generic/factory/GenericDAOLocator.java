package com.ixdetix.dao.generic.factory;

import com.ixdetix.dao.generic.impl.GenericHibernateDAO;
import com.ixdetix.dao.generic.interfaces.GenericDAO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The Class GenericDAOLocator is a generic locator for the Generic DAOs, using the pattern Locator it is possible to register and
 * get a generic DAO for each kind of object.
 */
public class GenericDAOLocator {

	/**
	 * Mappings are kept in insertion order and scanned linearly. Duplicates are not rejected, so
	 * the first matching entry wins in every lookup.
	 */
	private List<ClassCodeMapping> customsClassCodes = new ArrayList<ClassCodeMapping>();
	/**
	 * This is the single locator, and its registered mappings persist until cleanGenericDAOs
	 * empties them.
	 */
	private static GenericDAOLocator instance = null;

	/**
	 * Instantiantes a new generic d a o locator.
	 */
	private GenericDAOLocator() {
		super();
	}

	/**
	 * Gets the single instance of GenericDAOLocator. Applying the pattern singleton, it will be unique for the whole system space.
	 * 
	 * @return single instance of GenericDAOLocator
	 */
	public static synchronized GenericDAOLocator getInstance() {
		// The method is synchronized, so two threads arriving together cannot each build a
		// locator.
		if (instance == null) {
			instance = new GenericDAOLocator();
		}
		return instance;
	}

	/**
	 * Locates a {@link GenericDAO} for the {@link Class} and the {@link Class} of the code of the instance passed by parameter. This
	 * method lazy sets a new generic DAO for the pair of {@link Class}es if no mapping exists for the persistent class in this locator.
	 * 
	 * @param <T>
	 *            the generic type of {@link Class}
	 * @param <Code>
	 *            the generic type of {@link Class} that accecpts values over the {@link Serializable} interface. That is the class of
	 *            the code for the object
	 * @param persistentClass
	 *            is the {@link Class} to locate the {@link GenericDAO}
	 * @param codeClass
	 *            the code {@link Class}, class of the code of the persistent class
	 * @return the {@link GenericDAO} for the pair of {@link Class}es passed by parameter
	 */
	public synchronized <T, Code extends Serializable> GenericDAO<T, Code> locateGenericDAOFor(final Class<T> persistentClass,
			final Class<Code> codeClass) {
		// A mapping is registered only when none exists for the persistent class, so the first
		// call fixes the code class paired with it.
		if (!containsGenericDAOFor(persistentClass)) {
			registerGenericDAOFor(persistentClass, codeClass);
		}
		// This reuses the DAO cached on the mapping, so repeated calls for the same pair return
		// the same instance.
		return findGenericDAOFor(persistentClass, codeClass);
	}

	/**
	 * Register a new {@link GenericDAO} for the {@link Class} and the {@link Class} of the code of the instance passed by parameter.
	 * 
	 * @param <T>
	 *            the generic type of {@link Class}
	 * @param <Code>
	 *            the generic type of {@link Class} that accecpts values over the {@link Serializable} interface. That is the class of
	 *            the code for the object
	 * @param persistentClass
	 *            is the {@link Class} to locate the {@link GenericDAO}
	 * @param codeClass
	 *            the code {@link Class}, class of the code of the persistent class
	 */
	public synchronized <T, Code extends Serializable> void registerGenericDAOFor(final Class<T> persistentClass, final Class<Code> codeClass) {
		// There is no duplicate check. Registering a pair twice adds a second entry that lookups
		// never reach, though cleanGenericDAOs still counts it.
		customsClassCodes.add(new ClassCodeMapping(persistentClass, codeClass));
	}

	/**
	 * Checks if exists one {@link GenericDAO} configured for the {@link Class} passed by parameter.
	 * 
	 * @param <T>
	 *            the generic type of {@link Class}
	 * @param persistentClass
	 *            is the {@link Class} to locate the {@link GenericDAO}
	 * 
	 * @return true, if contains the {@link GenericDAO} for the {@link Class} passed by parameter, false if not
	 */
	public synchronized <T> boolean containsGenericDAOFor(final Class<T> persistentClass) {
		boolean contains = false;
		for (final ClassCodeMapping classCodeMapping : customsClassCodes) {
			if (classCodeMapping.isFor(persistentClass)) {
				contains = true;
				break;
			}
		}
		return contains;
	}

	/**
	 * Checks if exists one {@link GenericDAO} configured for the pair of {@link Class}es passed by parameter.
	 * 
	 * @param <T>
	 *            the generic type of {@link Class}
	 * @param <Code>
	 *            the generic type of {@link Class} that accecpts values over the {@link Serializable} interface. That is the class of
	 *            the code for the object
	 * @param persistentClass
	 *            is the {@link Class} to locate the {@link GenericDAO}
	 * @param codeClass
	 *            the code {@link Class}, class of the code of the persistent class
	 * @return true, if contains the {@link GenericDAO} for the pair of {@link Class}es passed by parameter, false if not
	 */
	public synchronized <T, Code extends Serializable> boolean containsGenericDAOFor(final Class<T> persistentClass,
			final Class<Code> codeClass) {
		boolean contains = false;
		for (final ClassCodeMapping classCodeMapping : customsClassCodes) {
			if (classCodeMapping.isFor(persistentClass, codeClass)) {
				contains = true;
				break;
			}
		}
		return contains;
	}

	/**
	 * Find and return the generic DAO for the pair of {@link Class}es passed by parameter.
	 * 
	 * @param <T>
	 *            the generic type of {@link Class}
	 * @param <Code>
	 *            the generic type of {@link Class} that accecpts values over the {@link Serializable} interface. That is the class of
	 *            the code for the object
	 * @param persistentClass
	 *            is the {@link Class} to locate the {@link GenericDAO}
	 * @param codeClass
	 *            the code {@link Class}, class of the code of the persistent class
	 * @return the {@link GenericDAO} for the {@link Class}es passed by parameter, or null if none is registered
	 */
	@SuppressWarnings("unchecked")
	public synchronized <T, Code extends Serializable> GenericDAO<T, Code> findGenericDAOFor(final Class<T> persistentClass,
			final Class<Code> codeClass) {
		GenericDAO<T, Code> genericDAO = null;
		for (final ClassCodeMapping classCodeMapping : customsClassCodes) {
			if (classCodeMapping.isFor(persistentClass, codeClass)) {
				// The cast holds because the mapping matched both classes by equality. The DAO is
				// built on the first lookup and cached on the mapping.
				genericDAO = (GenericDAO<T, Code>) classCodeMapping.buildGenericDAO();
				break;
			}
		}
		// This is null when no mapping matches the pair.
		return genericDAO;
	}

	/**
	 * Cleans all the registers {@link GenericDAO}, which had been registered in this locator.
	 * 
	 * @return the number of the generic DAOs registered in the struct
	 */
	public synchronized Integer cleanGenericDAOs() {
		// The count includes duplicate entries. Cached DAOs are dropped with their mappings, so
		// lookups after re-registration build fresh ones.
		final int quantity = customsClassCodes.size();
		customsClassCodes.clear();
		return quantity;
	}

	/**
	 * The Class ClassCodeMapping is used in the locator as the struct to map the pairs of {@link Class}es with the
	 * {@link GenericDAO} generic type {@link Class}es and its collaborator {@link GenericDAO}.
	 */
	private class ClassCodeMapping {
		/**
		 * This is an inner, non-static class. Each mapping owns at most one DAO, created by
		 * buildGenericDAO and kept for the mapping's lifetime.
		 */
		private Class<? extends Object> persistentClass;
		private Class<? extends Serializable> codeClass;
		private GenericDAO<Object, Serializable> genericDAO;

		/**
		 * Instantiantes a new class code mapping.
		 */
		public <H, J extends Serializable> ClassCodeMapping(final Class<H> persistentClass, final Class<J> codeClass) {
			super();
			this.persistentClass = persistentClass;
			this.codeClass = codeClass;
		}

		/**
		 * Builds and gets the {@link GenericDAO}.
		 */
		private GenericDAO<Object, Serializable> buildGenericDAO() {
			// Creation waits until the first lookup instead of happening at registration, so
			// registering never builds a Hibernate DAO.
			if (genericDAO == null) {
				genericDAO = new GenericHibernateDAO<Object, Serializable>(getPersistentClass(), getCodeClass());
			}
			return genericDAO;
		}

		/**
		 * Gets the generic {@link DAO}.
		 * 
		 * @return the generic {@link DAO}
		 */
		protected GenericDAO<Object, Serializable> getGenericDAO() {
			return genericDAO;
		}

		/**
		 * Gets the persistent {@link Class}.
		 * 
		 * @return the persistent {@link Class}
		 */
		protected Class<? extends Object> getPersistentClass() {
			return persistentClass;
		}

		/**
		 * Gets the code {@link Class}.
		 * 
		 * @return the code {@link Class}
		 */
		protected Class<? extends Serializable> getCodeClass() {
			return codeClass;
		}

		/**
		 * Checks if this mapping is related with the persistent class passed by parameter.
		 */
		public <H> boolean isFor(final Class<H> persistentClass) {
			// A null argument never matches, since equals(null) is false. A mapping with a null
			// persistent class matches nothing.
			if (getPersistentClass() != null && getPersistentClass().equals(persistentClass)) {
				return true;
			} else {
				return false;
			}
		}

		/**
		 * Checks if this mapping is related with persistent and code classes passed by parameter.
		 */
		public <H, J extends Serializable> boolean isFor(final Class<H> persistentClass, final Class<J> codeClass) {
			// Both classes must be equal, so a mapping for the same persistent class with another
			// code class does not match here.
			if (getPersistentClass() != null && getPersistentClass().equals(persistentClass) && getCodeClass() != null
					&& getCodeClass().equals(codeClass)) {
				return true;
			} else {
				return false;
			}
		}
	}

}
