/*
 * Hibernate pre-insert hook that logs each insert at info level and never blocks it.
 */
package com.ixdetix.architecture.hibernate3;

import org.apache.log4j.Logger;
import org.hibernate.event.PreInsertEvent;
import org.hibernate.event.PreInsertEventListener;

/**
 * Listener for insert actions
 */
public class SecurityPreInsertEventListener implements PreInsertEventListener {

	private static final long serialVersionUID = 1L;

	private final static Logger LOGGER = Logger
			.getLogger(SecurityPreInsertEventListener.class);

	public SecurityPreInsertEventListener() {

	}

	/**
	 * Only logs the event; never vetoes the insert.
	 */
	public boolean onPreInsert(PreInsertEvent event) {
		// Logged at info rather than debug, so the line appears whenever this logger is set to
		// info or finer.
		LOGGER
				.info("On pre insert event listener: SecurityPreInsertEventListener");
		return false;

	}

}
