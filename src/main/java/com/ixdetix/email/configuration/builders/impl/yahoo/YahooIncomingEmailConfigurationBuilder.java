/*
 * Supplies fixed incoming POP3 settings in two groups. The first holds POP3 session keys: STARTTLS
 * off, socket-factory fallback off, port 110 and authentication on. The second holds the common
 * protocol, host and incoming-port entries. Port 110 appears under three keys, so changing the
 * port means changing all of them together. Each call builds a new result, and the account
 * information is not read.
 */
package com.ixdetix.email.configuration.builders.impl.yahoo;

import com.ixdetix.common.keyValue.KeyValueResult;
import com.ixdetix.common.keyValue.impl.KeyValueImpl;
import com.ixdetix.common.keyValue.impl.KeyValueResultImpl;
import com.ixdetix.email.account.AccountInformation;
import com.ixdetix.email.configuration.builders.IncomingEmailConfigurationBuilder;
import com.ixdetix.email.constants.EmailPropertyConstants;
import com.ixdetix.email.constants.PopEmailPropertyConstants;
import com.ixdetix.email.provider.ProviderType;

public class YahooIncomingEmailConfigurationBuilder extends IncomingEmailConfigurationBuilder {

	public YahooIncomingEmailConfigurationBuilder(AccountInformation accountInformation) {
		super(accountInformation);
	}

	@Override
	public KeyValueResult buildIncomingEmailConfiguration() {

		KeyValueResult keyValueResult = new KeyValueResultImpl();

		keyValueResult.addKeyValue(new KeyValueImpl(PopEmailPropertyConstants.POP3_START_TLS_ENABLE, Boolean.FALSE.toString()));
		keyValueResult.addKeyValue(new KeyValueImpl(PopEmailPropertyConstants.POP3_SOCKET_FACTORY_FALLBACK, Boolean.FALSE.toString()));
		// The socket-factory port and the POP3 port both repeat the 110 used by the incoming-port
		// entry below.
		keyValueResult.addKeyValue(new KeyValueImpl(PopEmailPropertyConstants.POP3_SOCKET_FACTORY_PORT, "110"));
		keyValueResult.addKeyValue(new KeyValueImpl(PopEmailPropertyConstants.POP3_PORT, "110"));
		// Flags are written with Boolean.toString, so authentication is stored as the string
		// "true".
		keyValueResult.addKeyValue(new KeyValueImpl(PopEmailPropertyConstants.POP3_AUTH, Boolean.TRUE.toString()));
		keyValueResult.addKeyValue(new KeyValueImpl(PopEmailPropertyConstants.POP3_START_TLS_ENABLE, Boolean.FALSE.toString()));

		// The common entries follow the POP3-specific keys and use the same enum-derived POP3 name
		// as the other POP3 builders.
		keyValueResult.addKeyValue(new KeyValueImpl(EmailPropertyConstants.EMAIL_PROVIDER, ProviderType.POP3.getProvider()));
		keyValueResult.addKeyValue(new KeyValueImpl(EmailPropertyConstants.EMAIL_INCOMING_URL, "pop.mail.yahoo.com"));
		keyValueResult.addKeyValue(new KeyValueImpl(EmailPropertyConstants.EMAIL_INCOMING_PORT, "110"));

		return keyValueResult;
	}
}
