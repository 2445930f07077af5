/*
 * Keeps e-mail connections in the process-wide registry under each connection's own name, reached
 * through the single instance that createInstance returns. Adding a connection whose name is
 * already present replaces the earlier one, because the registry puts into a map.
 */
package com.ixdetix.email.application;

import com.ixdetix.email.connection.EmailConnection;
import com.ixdetix.webapp.application.ApplicationRegistry;

/**
 * The open e-mail connections of the application, by connection name, so a later request uses a
 * connection that an earlier one opened.
 */
public class ApplicationEmailConnections extends ApplicationRegistry<EmailConnection> {

	private static final ApplicationEmailConnections INSTANCE = new ApplicationEmailConnections();

	private ApplicationEmailConnections() {
	}

	/**
	 * @return the one cache of the process
	 */
	public static ApplicationEmailConnections createInstance() {
		return INSTANCE;
	}

	/**
	 * Compares by name only, so a different connection with the same name counts as contained.
	 */
	public boolean containsEmailConnection(EmailConnection emailConnection) {
		return contains(emailConnection.getName());
	}

	public void addEmailConnection(EmailConnection emailConnection) {
		add(emailConnection.getName(), emailConnection);
	}

	public EmailConnection findEmailConnection(String name) {
		return find(name);
	}

}
