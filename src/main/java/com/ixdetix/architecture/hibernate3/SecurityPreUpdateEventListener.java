package com.ixdetix.architecture.hibernate3;

import com.ixdetix.architecture.persistence.base.PersistentObject;
import com.ixdetix.common.helpers.ObjectIdHelper;

import org.apache.log4j.Logger;
import org.hibernate.event.PreUpdateEvent;
import org.hibernate.event.PreUpdateEventListener;

/**
 * Listener for update events
 */
public class SecurityPreUpdateEventListener implements PreUpdateEventListener {

	private static final long serialVersionUID = 1L;
	private static final Logger logger = Logger
			.getLogger(SecurityPreUpdateEventListener.class);

	/**
	 * Constructor.
	 */
	public SecurityPreUpdateEventListener() {
	}

	/**
	 * <p>
	 * Assigns a new object id to the updated {@link PersistentObject} when it has none.
	 * </p>
	 * 
	 * <p>
	 * To avoid override the default Hibernate behavior return {@link Boolean#FALSE}.
	 * </p>
	 * 
	 * @param event
	 * @return Never true
	 * @see org.hibernate.event.PreUpdateEventListener#onPreUpdate(org.hibernate.event.PreUpdateEvent)
	 */
	public boolean onPreUpdate(PreUpdateEvent event) {
		// The cast assumes every updated entity is a PersistentObject; an entity of any other
		// mapped type throws ClassCastException here.
		PersistentObject persistentObject = (PersistentObject) event.getEntity();
		
		// Only an entity with a null id gets a fresh one from ObjectIdHelper; an id that is
		// already set is never replaced.
		if( persistentObject.getId() == null) {
			persistentObject.setId(ObjectIdHelper.createObjectId());
		}
		
		logger.debug("SecurityPreUpdateEventListener");
		return false;
	}

}
