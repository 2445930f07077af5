package com.ixdetix.architecture.flex.syncronization;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.EntityMode;
import org.hibernate.HibernateException;
import org.hibernate.SessionFactory;
import org.hibernate.metadata.ClassMetadata;

/**
 * Replaces Hibernate entities with instances loaded through the current session.
 */
public class ObjectRefetcher {
	private SessionFactory sessionFactory;
	private static final Log LOGGER = LogFactory.getLog(ObjectRefetcher.class);
	
	public Object refetch(Object sourceObject) {
		return doRefetch(sourceObject, new ArrayList<Object>());
	}

	public Object doRefetch(Object sourceObject, Collection<Object> traversedObjects) {
		if (sourceObject == null) return null;
		// Guards against cycles: a list already visited, or equal to one, is returned as given.
		if (traversedObjects.contains(sourceObject)) return sourceObject;
		
		// Only List is walked, and always into a new ArrayList. Other collections and the fields
		// of entities are left as they are, so an entity met again is refetched again.
		if (sourceObject instanceof List) {
			traversedObjects.add(sourceObject);
			LOGGER.debug("Haciendo refetch de una lista");
			List<Object> col = (List<Object>) sourceObject;
			List<Object> newCol = new ArrayList<Object>();
			for (Object o : col) {
				newCol.add(doRefetch(o, traversedObjects));
			}
			return newCol;
		}
		
		return refetchSimpleObject(sourceObject, traversedObjects);
	}

	private Object refetchSimpleObject(Object sourceObject, Collection<Object> traversedObjects) {
		// Classes without Hibernate metadata are returned unchanged.
		ClassMetadata classMetadata = sessionFactory.getClassMetadata(sourceObject.getClass());
		if (classMetadata == null) {
			return sourceObject;
		}
		
		try {
			Serializable id = classMetadata.getIdentifier(sourceObject, EntityMode.POJO);
			LOGGER.debug("Haciendo refetch del objeto de clase "+ sourceObject.getClass() +" con id = "+ id);
			// Needs a current session, and load may return a proxy without reading the row. Any
			// HibernateException falls back to the original object.
			return sessionFactory.getCurrentSession().load(sourceObject.getClass(), id);
		} catch (HibernateException e) {
			return sourceObject;
		}
	}

	public SessionFactory getSessionFactory() {
		return sessionFactory;
	}

	public void setSessionFactory(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}
}
