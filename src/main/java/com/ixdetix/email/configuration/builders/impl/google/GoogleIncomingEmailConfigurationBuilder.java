package com.ixdetix.email.configuration.builders.impl.google;

import com.ixdetix.common.keyValue.KeyValueResult;
import com.ixdetix.common.keyValue.impl.KeyValueImpl;
import com.ixdetix.common.keyValue.impl.KeyValueResultImpl;
import com.ixdetix.email.account.AccountInformation;
import com.ixdetix.email.configuration.builders.IncomingEmailConfigurationBuilder;
import com.ixdetix.email.provider.ProviderType;

public class GoogleIncomingEmailConfigurationBuilder extends IncomingEmailConfigurationBuilder {

	public GoogleIncomingEmailConfigurationBuilder(AccountInformation accountInformation) {
		super(accountInformation);
	}

	@Override
	public KeyValueResult buildIncomingEmailConfiguration() {

		KeyValueResult keyValueResult = new KeyValueResultImpl();

		keyValueResult.addKeyValue(new KeyValueImpl("mail.provider", ProviderType.POP3.getProvider()));
		keyValueResult.addKeyValue(new KeyValueImpl("mail.incoming.url", "pop.gmail.com"));
		keyValueResult.addKeyValue(new KeyValueImpl("mail.incoming.port", "995"));

		keyValueResult.addKeyValue(new KeyValueImpl("mail.pop3.socketFactory.fallback", Boolean.FALSE.toString()));
		keyValueResult.addKeyValue(new KeyValueImpl("mail.pop3.socketFactory.port", "995"));
		keyValueResult.addKeyValue(new KeyValueImpl("mail.pop3.socketFactory.class", "javax.net.ssl.SSLSocketFactory"));

		return keyValueResult;
	}
}
