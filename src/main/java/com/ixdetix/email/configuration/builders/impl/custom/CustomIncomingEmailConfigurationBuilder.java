/*
 * Serves incoming settings supplied entirely by the caller. Each constructor turns its input into
 * one KeyValueResult, and building simply returns that result. Map and collection inputs are
 * placed in a new result. A ready KeyValueResult, or a properties builder's output, is kept as
 * given.
 */
package com.ixdetix.email.configuration.builders.impl.custom;

import com.ixdetix.common.keyValue.KeyValue;
import com.ixdetix.common.keyValue.KeyValueResult;
import com.ixdetix.common.keyValue.impl.KeyValueResultImpl;
import com.ixdetix.email.account.AccountInformation;
import com.ixdetix.email.configuration.builders.IncomingEmailConfigurationBuilder;
import com.ixdetix.email.custom.CustomEmailPropertiesBuilder;

import java.util.Collection;
import java.util.Map;

public class CustomIncomingEmailConfigurationBuilder extends IncomingEmailConfigurationBuilder {

	/**
	 * Set once by a constructor. The same object comes back from every build, so changes made to
	 * it later show in later results.
	 */
	private KeyValueResult properties;

	public CustomIncomingEmailConfigurationBuilder(Map<String, String> properties, AccountInformation accountInformation) {
		super(accountInformation);
		setProperties(new KeyValueResultImpl(properties));
	}

	public CustomIncomingEmailConfigurationBuilder(Collection<KeyValue> properties, AccountInformation accountInformation) {
		super(accountInformation);
		// The field has to be set before addAll runs, because it is null until then.
		setProperties(new KeyValueResultImpl());
		getProperties().addAll(properties);
	}

	public CustomIncomingEmailConfigurationBuilder(KeyValueResult properties, AccountInformation accountInformation) {
		super(accountInformation);
		setProperties(properties);
	}

	public CustomIncomingEmailConfigurationBuilder(CustomEmailPropertiesBuilder emailPropertiesBuilder, AccountInformation accountInformation) {
		super(accountInformation);
		// The properties builder is called only once, here, and not on each build. A null builder
		// throws a NullPointerException.
		setProperties(emailPropertiesBuilder.buildEmailProperties());
	}

	@Override
	public KeyValueResult buildIncomingEmailConfiguration() {
		return getProperties();
	}

	protected KeyValueResult getProperties() {
		return properties;
	}

	protected void setProperties(KeyValueResult properties) {
		this.properties = properties;
	}
}
