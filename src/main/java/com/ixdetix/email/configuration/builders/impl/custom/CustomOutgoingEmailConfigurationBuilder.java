/*
 * Serves outgoing settings taken entirely from caller-supplied properties. Building returns the
 * stored result unchanged. The map form wraps its argument in a new result and delegates to the
 * other constructor.
 */
package com.ixdetix.email.configuration.builders.impl.custom;

import com.ixdetix.common.keyValue.KeyValueResult;
import com.ixdetix.common.keyValue.impl.KeyValueResultImpl;
import com.ixdetix.email.account.AccountInformation;
import com.ixdetix.email.configuration.builders.OutgoingEmailConfigurationBuilder;

import java.util.Map;

/**
 * An outgoing server given by the caller's properties, "mail.outgoing.url" and
 * "mail.outgoing.port" among them.
 */
public class CustomOutgoingEmailConfigurationBuilder extends OutgoingEmailConfigurationBuilder {

	private KeyValueResult properties;

	public CustomOutgoingEmailConfigurationBuilder(Map<String, String> properties, AccountInformation accountInformation) {
		this(new KeyValueResultImpl(properties), accountInformation);
	}

	public CustomOutgoingEmailConfigurationBuilder(KeyValueResult properties, AccountInformation accountInformation) {
		super(accountInformation);
		// Stored as given, so every build returns this same object and later edits by the caller
		// show through.
		this.properties = properties;
	}

	@Override
	public KeyValueResult buildOutgoingEmailConfiguration() {
		return properties;
	}
}
