/*
 * Supplies fixed incoming settings for a POP3 account: the POP3 protocol entry, the host, and port
 * 110, the standard unencrypted POP3 port. No SSL socket-factory or authentication entries are
 * added. Each call builds a new result. The account information is only passed to the base class.
 */
package com.ixdetix.email.configuration.builders.impl.freeserve;

import com.ixdetix.common.keyValue.KeyValueResult;
import com.ixdetix.common.keyValue.impl.KeyValueImpl;
import com.ixdetix.common.keyValue.impl.KeyValueResultImpl;
import com.ixdetix.email.account.AccountInformation;
import com.ixdetix.email.configuration.builders.IncomingEmailConfigurationBuilder;
import com.ixdetix.email.constants.EmailPropertyConstants;
import com.ixdetix.email.provider.ProviderType;

public class FreeserveIncomingEmailConfigurationBuilder extends IncomingEmailConfigurationBuilder {

	public FreeserveIncomingEmailConfigurationBuilder(AccountInformation accountInformation) {
		super(accountInformation);
	}

	@Override
	public KeyValueResult buildIncomingEmailConfiguration() {

		KeyValueResult keyValueResult = new KeyValueResultImpl();
		// The protocol value comes from ProviderType.POP3, so it always matches the enum's POP3
		// name.
		keyValueResult.addKeyValue(new KeyValueImpl(EmailPropertyConstants.EMAIL_PROVIDER, ProviderType.POP3.getProvider()));
		keyValueResult.addKeyValue(new KeyValueImpl(EmailPropertyConstants.EMAIL_INCOMING_URL, "pop.freeserve.com"));
		keyValueResult.addKeyValue(new KeyValueImpl(EmailPropertyConstants.EMAIL_INCOMING_PORT, "110"));

		return keyValueResult;
	}
}
