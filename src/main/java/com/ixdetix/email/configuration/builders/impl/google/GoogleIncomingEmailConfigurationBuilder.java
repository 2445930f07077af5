/*
 * Supplies fixed incoming settings for POP3 over SSL: the protocol entry, the host and port 995,
 * then socket-factory entries that open the POP3 connection through an SSL socket. Each call
 * returns a new result. The account information plays no part.
 */
package com.ixdetix.email.configuration.builders.impl.google;

import com.ixdetix.common.keyValue.KeyValueResult;
import com.ixdetix.common.keyValue.impl.KeyValueImpl;
import com.ixdetix.common.keyValue.impl.KeyValueResultImpl;
import com.ixdetix.email.account.AccountInformation;
import com.ixdetix.email.configuration.builders.IncomingEmailConfigurationBuilder;
import com.ixdetix.email.constants.EmailPropertyConstants;
import com.ixdetix.email.constants.PopEmailPropertyConstants;
import com.ixdetix.email.provider.ProviderType;

public class GoogleIncomingEmailConfigurationBuilder extends IncomingEmailConfigurationBuilder {

	public GoogleIncomingEmailConfigurationBuilder(AccountInformation accountInformation) {
		super(accountInformation);
	}

	@Override
	public KeyValueResult buildIncomingEmailConfiguration() {

		KeyValueResult keyValueResult = new KeyValueResultImpl();

		keyValueResult.addKeyValue(new KeyValueImpl(EmailPropertyConstants.EMAIL_PROVIDER, ProviderType.POP3.getProvider()));
		keyValueResult.addKeyValue(new KeyValueImpl(EmailPropertyConstants.EMAIL_INCOMING_URL, "pop.gmail.com"));
		keyValueResult.addKeyValue(new KeyValueImpl(EmailPropertyConstants.EMAIL_INCOMING_PORT, "995"));

		// With fallback set to "false", a failed SSL socket is not retried as a plain socket.
		keyValueResult.addKeyValue(new KeyValueImpl(PopEmailPropertyConstants.POP3_SOCKET_FACTORY_FALLBACK, Boolean.FALSE.toString()));
		// This repeats the 995 from the incoming-port entry so the SSL socket targets the same
		// port. Changing one requires changing the other.
		keyValueResult.addKeyValue(new KeyValueImpl(PopEmailPropertyConstants.POP3_SOCKET_FACTORY_PORT, "995"));
		// The factory is named by class string, here the JDK's SSL socket factory.
		keyValueResult.addKeyValue(new KeyValueImpl(PopEmailPropertyConstants.POP3_SOCKET_FACTORY_CLASS, "javax.net.ssl.SSLSocketFactory"));

		return keyValueResult;
	}
}
