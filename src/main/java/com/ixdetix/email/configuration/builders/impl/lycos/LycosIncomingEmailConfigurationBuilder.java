/*
 * Supplies fixed incoming POP3 settings: the protocol entry, the host, and the standard
 * unencrypted POP3 port 110. The result holds only these three entries, with no SSL or
 * authentication keys. A new result is built per call. The account information only goes to the
 * base class.
 */
package com.ixdetix.email.configuration.builders.impl.lycos;

import com.ixdetix.common.keyValue.KeyValueResult;
import com.ixdetix.common.keyValue.impl.KeyValueImpl;
import com.ixdetix.common.keyValue.impl.KeyValueResultImpl;
import com.ixdetix.email.account.AccountInformation;
import com.ixdetix.email.configuration.builders.IncomingEmailConfigurationBuilder;
import com.ixdetix.email.constants.EmailPropertyConstants;
import com.ixdetix.email.provider.ProviderType;

public class LycosIncomingEmailConfigurationBuilder extends IncomingEmailConfigurationBuilder {

	public LycosIncomingEmailConfigurationBuilder(AccountInformation accountInformation) {
		super(accountInformation);
	}

	@Override
	public KeyValueResult buildIncomingEmailConfiguration() {

		KeyValueResult keyValueResult = new KeyValueResultImpl();

		keyValueResult.addKeyValue(new KeyValueImpl(EmailPropertyConstants.EMAIL_PROVIDER, ProviderType.POP3.getProvider()));
		keyValueResult.addKeyValue(new KeyValueImpl(EmailPropertyConstants.EMAIL_INCOMING_URL, "pop.mail.lycos.com"));
		keyValueResult.addKeyValue(new KeyValueImpl(EmailPropertyConstants.EMAIL_INCOMING_PORT, "110"));

		return keyValueResult;
	}

}
