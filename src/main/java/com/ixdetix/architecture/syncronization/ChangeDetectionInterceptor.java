/*
 * Hibernate interceptor that turns flushed changes into events on the EventDispatcher. Changed
 * simple properties arrive through onFlushDirty and become PropertyChangeEvents. Collection
 * removals, recreations and updates arrive through the collection callbacks and become
 * CollectionChangeEvents that carry the stored snapshot. In both paths the
 * PropertySelectionStrategy, annotation-based by default, decides which properties qualify and
 * supplies the event identifier. The session factory and dispatcher are autowired, and the
 * persister lookup reads the session factory's current session.
 */
package com.ixdetix.architecture.syncronization;

import com.ixdetix.architecture.event.base.EventDispatcher;
import com.ixdetix.architecture.syncronization.event.CollectionChangeEvent;
import com.ixdetix.architecture.syncronization.event.PropertyChangeEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.CallbackException;
import org.hibernate.EmptyInterceptor;
import org.hibernate.Hibernate;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.collection.PersistentCollection;
import org.hibernate.engine.CollectionEntry;
import org.hibernate.engine.SessionImplementor;
import org.hibernate.persister.collection.CollectionPersister;
import org.hibernate.type.Type;
import org.springframework.beans.factory.annotation.Autowired;

public class ChangeDetectionInterceptor extends EmptyInterceptor {

	private static final long serialVersionUID = 8165574259940335570L;

    @Autowired
    private SessionFactory sessionFactory;

    @Autowired
    private EventDispatcher eventDispatcher;
	
	/**
	 * Records which collection callback fired; it becomes the event's creation and removal flags.
	 */
	enum CollectionFlushType {
		UPDATE, REMOVAL, CREATION;
	}

	private PropertySelectionStrategy propertySelectionStrategy = new AnnotationSelectionStrategy();
	
	private static final Log LOGGER = LogFactory.getLog(ChangeDetectionInterceptor.class);
	
	public void setPropertySelectionStrategy(
			PropertySelectionStrategy propertySelectionStrategy) {
		this.propertySelectionStrategy = propertySelectionStrategy;
	}

	public void setEventDispatcher(EventDispatcher eventDispatcher) {
		this.eventDispatcher = eventDispatcher;
	}

	public PropertySelectionStrategy getPropertySelectionStrategy() {
		return propertySelectionStrategy;
	}

	public EventDispatcher getEventDispatcher() {
		return eventDispatcher;
	}

	@Override
	public void onCollectionRemove(Object collection, Serializable key)
			throws CallbackException {
		processCollectionChange(collection, CollectionFlushType.REMOVAL);
	}
	
	@Override
	public void onCollectionRecreate(Object collection, Serializable key)
			throws CallbackException {
		processCollectionChange(collection, CollectionFlushType.CREATION);
	}
	
	@Override
	public void onCollectionUpdate(Object collection, Serializable key)
			throws CallbackException {
		processCollectionChange(collection, CollectionFlushType.UPDATE);
	}

	/**
	 * Takes the property name from the role of the persister found in the session, falls back to
	 * the collection's own role, and otherwise returns with only a debug log. Collections that are
	 * not PersistentCollections are skipped the same way.
	 */
	@SuppressWarnings("unchecked")
	public void processCollectionChange(Object collection, CollectionFlushType flushType) {
		if (!(collection instanceof PersistentCollection)) {
			LOGGER.debug("Cannot audit a collection change because is not an instance of PersistentCollection");
			return;
		}
		PersistentCollection persistentCollection = (PersistentCollection) collection;
		CollectionPersister persister = getCollectionPersister(persistentCollection);
		
		Collection<Object> snapshot = new ArrayList<Object>();
		// Loads the collection's elements if they are lazy, before the snapshot and the event read
		// them.
		persistentCollection.forceInitialization();
		String propertyName;
		if (persister != null)
		    propertyName = getPropertyName(persister.getRole());
		else if (persistentCollection.getRole() != null)
		    propertyName = getPropertyName(persistentCollection.getRole());
		else {
		    LOGGER.debug("Cannot determine the property the collection maps to");
		    return;
		}
        // Hibernate keeps the snapshot of a Set or a Map as a Map, whose values are the elements.
        // With any other snapshot, the event carries an empty one.
        if (persistentCollection.getStoredSnapshot() instanceof Map)
            snapshot = new ArrayList<Object>(((Map<Object, Object>) persistentCollection.getStoredSnapshot()).values());
        else if (!(persistentCollection.getStoredSnapshot() instanceof Collection))
            LOGGER.debug("The stored snapshot wasn't a collection for property " + propertyName);
        else
		    snapshot = (Collection<Object>) persistentCollection.getStoredSnapshot();
		// One-element out array that the strategy fills with the event identifier.
		String[] eventId = new String[1];
		if (propertySelectionStrategy.appliesChangeDetection(persistentCollection.getOwner(), propertyName, eventId)) {
			// The event also records whether the collection is dirty and whether this flush
			// created or removed it.
			eventDispatcher.dispatch(new CollectionChangeEvent(eventId[0], snapshot, persistentCollection,
					propertyName, persistentCollection.isDirty(), flushType == CollectionFlushType.CREATION, flushType == CollectionFlushType.REMOVAL));
		}
	}

	/**
	 * Looks up the collection's entry in the persistence context of the current session and
	 * returns null when that context has no entry for it.
	 */
	private CollectionPersister getCollectionPersister(
			PersistentCollection persistentCollection) {
		Session currentSession = sessionFactory.getCurrentSession();
		CollectionEntry entry = ((SessionImplementor)currentSession).getPersistenceContext().getCollectionEntry(persistentCollection);
		if (entry == null) return null;
		return entry.getCurrentPersister();
	}

	/**
	 * Keeps the text after the last dot, e.g. role "model.Order.items" gives "items". A role with
	 * no dot is returned whole, because lastIndexOf yields -1.
	 */
	private String getPropertyName(String role) {
		return role.substring(role.lastIndexOf('.') + 1);
	}

	/**
	 * Compares each property's old and new value and dispatches an event for each changed property
	 * the strategy selects, e.g. status going from "OPEN" to "CLOSED". Always returns false, which
	 * tells Hibernate the state arrays were not modified.
	 */
	@Override
	public boolean onFlushDirty(Object entity, Serializable id,
			Object[] currentState, Object[] previousState,
			String[] propertyNames, Type[] types) {
		// Without both states nothing can be compared, so no events are raised.
		if (currentState == null || previousState == null)
			return false;
		for (int i = 0; i < currentState.length; i++) {
			Object currentValue = currentState[i];
			Object oldValue = previousState[i];
			if (currentValue instanceof Collection)
				continue; // collection changes are handled by the collection callbacks
			if (!Hibernate.isInitialized(currentValue))
				continue; // a property which wasn't initialized wasn't change
							// for sure
			if (currentValue == oldValue
					|| (currentValue != null && currentValue.equals(oldValue)))
				continue; // a property which wasn't changed or its new value is
							// equal to the old one don't dispatch an event
			String[] eventId = new String[1];
			if (propertySelectionStrategy.appliesChangeDetection(entity,
					propertyNames[i], eventId))
				dispatchEvent(eventId[0],  entity, propertyNames[i],
						oldValue, currentValue);
		}
		return false;
	}

	private void dispatchEvent(String eventId,  Object entity, String propertyName,
			Object oldValue, Object currentValue) {
		eventDispatcher.dispatch(new PropertyChangeEvent(eventId,  entity, propertyName,
		        oldValue, currentValue));		
	}

}
