package com.ixdetix.email.configuration.builders.impl.yahoo;

import com.ixdetix.common.keyValue.KeyValueResult;
import com.ixdetix.common.keyValue.impl.KeyValueImpl;
import com.ixdetix.common.keyValue.impl.KeyValueResultImpl;
import com.ixdetix.email.account.AccountInformation;
import com.ixdetix.email.configuration.builders.IncomingEmailConfigurationBuilder;
import com.ixdetix.email.provider.ProviderType;

public class YahooIncomingEmailConfigurationBuilder extends IncomingEmailConfigurationBuilder {

	public YahooIncomingEmailConfigurationBuilder(AccountInformation accountInformation) {
		super(accountInformation);
	}

	@Override
	public KeyValueResult buildIncomingEmailConfiguration() {

		KeyValueResult keyValueResult = new KeyValueResultImpl();

		keyValueResult.addKeyValue(new KeyValueImpl("mail.pop3.starttls.enable", Boolean.FALSE.toString()));
		keyValueResult.addKeyValue(new KeyValueImpl("mail.pop3.socketFactory.fallback", Boolean.FALSE.toString()));
		keyValueResult.addKeyValue(new KeyValueImpl("mail.pop3.socketFactory.port", "110"));
		keyValueResult.addKeyValue(new KeyValueImpl("mail.pop3.port", "110"));
		keyValueResult.addKeyValue(new KeyValueImpl("mail.pop3.auth", Boolean.TRUE.toString()));
		keyValueResult.addKeyValue(new KeyValueImpl("mail.pop3.starttls.enable", Boolean.FALSE.toString()));

		keyValueResult.addKeyValue(new KeyValueImpl("mail.provider", ProviderType.POP3.getProvider()));
		keyValueResult.addKeyValue(new KeyValueImpl("mail.incoming.url", "pop.mail.yahoo.com"));
		keyValueResult.addKeyValue(new KeyValueImpl("mail.incoming.port", "110"));

		return keyValueResult;
	}
}
