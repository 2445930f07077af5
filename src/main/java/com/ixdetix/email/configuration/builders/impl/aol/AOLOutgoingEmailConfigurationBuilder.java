package com.ixdetix.email.configuration.builders.impl.aol;

import com.ixdetix.common.keyValue.KeyValueResult;
import com.ixdetix.common.keyValue.impl.KeyValueImpl;
import com.ixdetix.common.keyValue.impl.KeyValueResultImpl;
import com.ixdetix.email.account.AccountInformation;
import com.ixdetix.email.configuration.builders.OutgoingEmailConfigurationBuilder;

public class AOLOutgoingEmailConfigurationBuilder extends OutgoingEmailConfigurationBuilder {

	public AOLOutgoingEmailConfigurationBuilder(AccountInformation accountInformation) {
		super(accountInformation);
	}

	@Override
	public KeyValueResult buildOutgoingEmailConfiguration() {

		KeyValueResult keyValueResult = new KeyValueResultImpl();
		keyValueResult.addKeyValue(new KeyValueImpl("mail.outgoing.url", "smtp.aol.com"));
		keyValueResult.addKeyValue(new KeyValueImpl("mail.outgoing.port", "587"));
		return keyValueResult;
	}
}
