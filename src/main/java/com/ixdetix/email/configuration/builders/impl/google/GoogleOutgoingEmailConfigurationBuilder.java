/*
 * Supplies fixed outgoing settings: the SMTP host, port 465 (the standard port for SMTP over
 * implicit SSL) and a socket-factory class entry. Each call builds a new three-entry result and
 * ignores the account information.
 */
package com.ixdetix.email.configuration.builders.impl.google;

import com.ixdetix.common.keyValue.KeyValueResult;
import com.ixdetix.common.keyValue.impl.KeyValueImpl;
import com.ixdetix.common.keyValue.impl.KeyValueResultImpl;
import com.ixdetix.email.account.AccountInformation;
import com.ixdetix.email.configuration.builders.OutgoingEmailConfigurationBuilder;
import com.ixdetix.email.constants.EmailPropertyConstants;
import com.ixdetix.email.constants.PopEmailPropertyConstants;

public class GoogleOutgoingEmailConfigurationBuilder extends OutgoingEmailConfigurationBuilder {

	public GoogleOutgoingEmailConfigurationBuilder(AccountInformation accountInformation) {
		super(accountInformation);
	}

	@Override
	public KeyValueResult buildOutgoingEmailConfiguration() {

		KeyValueResult keyValueResult = new KeyValueResultImpl();
		keyValueResult.addKeyValue(new KeyValueImpl(EmailPropertyConstants.EMAIL_OUTGOING_URL, "smtp.gmail.com"));
		keyValueResult.addKeyValue(new KeyValueImpl(EmailPropertyConstants.EMAIL_OUTGOING_PORT, "465"));
		// The factory class is given as a string naming the JDK's SSL socket factory.
		keyValueResult.addKeyValue(new KeyValueImpl(PopEmailPropertyConstants.POP3_SOCKET_FACTORY_CLASS, "javax.net.ssl.SSLSocketFactory"));
		return keyValueResult;
	}
}
