package com.ixdetix.email.configuration.builders.impl.lycos;

import com.ixdetix.common.keyValue.KeyValueResult;
import com.ixdetix.common.keyValue.impl.KeyValueImpl;
import com.ixdetix.common.keyValue.impl.KeyValueResultImpl;
import com.ixdetix.email.account.AccountInformation;
import com.ixdetix.email.configuration.builders.IncomingEmailConfigurationBuilder;
import com.ixdetix.email.provider.ProviderType;

public class LycosIncomingEmailConfigurationBuilder extends IncomingEmailConfigurationBuilder {

	public LycosIncomingEmailConfigurationBuilder(AccountInformation accountInformation) {
		super(accountInformation);
	}

	@Override
	public KeyValueResult buildIncomingEmailConfiguration() {

		KeyValueResult keyValueResult = new KeyValueResultImpl();

		keyValueResult.addKeyValue(new KeyValueImpl("mail.provider", ProviderType.POP3.getProvider()));
		keyValueResult.addKeyValue(new KeyValueImpl("mail.incoming.url", "pop.mail.lycos.com"));
		keyValueResult.addKeyValue(new KeyValueImpl("mail.incoming.port", "110"));

		return keyValueResult;
	}

}
