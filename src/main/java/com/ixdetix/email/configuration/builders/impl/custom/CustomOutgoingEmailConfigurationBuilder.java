package com.ixdetix.email.configuration.builders.impl.custom;

import com.ixdetix.common.keyValue.KeyValueResult;
import com.ixdetix.common.keyValue.impl.KeyValueImpl;
import com.ixdetix.common.keyValue.impl.KeyValueResultImpl;
import com.ixdetix.email.account.AccountInformation;
import com.ixdetix.email.configuration.builders.OutgoingEmailConfigurationBuilder;

public class CustomOutgoingEmailConfigurationBuilder extends OutgoingEmailConfigurationBuilder {

	public CustomOutgoingEmailConfigurationBuilder(AccountInformation accountInformation) {
		super(accountInformation);
	}

	@Override
	public KeyValueResult buildOutgoingEmailConfiguration() {

		KeyValueResult keyValueResult = new KeyValueResultImpl();
		keyValueResult.addKeyValue(new KeyValueImpl("mail.outgoing.url", "smtp.gmail.com"));
		keyValueResult.addKeyValue(new KeyValueImpl("mail.outgoing.port", "465"));
		keyValueResult.addKeyValue(new KeyValueImpl("mail.pop3.socketFactory.class", "javax.net.ssl.SSLSocketFactory"));
		return keyValueResult;
	}
}
