/*
 * Hibernate pre-delete hook that only writes a debug log line and lets every delete go ahead,
 * because onPreDelete always returns false.
 */
package com.ixdetix.architecture.hibernate3;

import org.apache.log4j.Logger;
import org.hibernate.event.PreDeleteEvent;
import org.hibernate.event.PreDeleteEventListener;

/**
 * Listener for delete events
 */
public class SecurityPreDeleteEventListener implements PreDeleteEventListener {

	private static final long serialVersionUID = 1L;

	private static final Logger logger = Logger
			.getLogger(SecurityPreDeleteEventListener.class);

	/**
	 * Constructor.
	 */
	public SecurityPreDeleteEventListener() {
	}

	/**
	 * @param event
	 * @return Never true
	 * @see org.hibernate.event.PreDeleteEventListener#onPreDelete(org.hibernate.event.PreDeleteEvent)
	 */
	public boolean onPreDelete(PreDeleteEvent event) {
		logger.debug("SecurityPreDeleteEventListener");
		// Returning true would make Hibernate veto the delete, so false keeps the default
		// behaviour.
		return false;
	}

}
