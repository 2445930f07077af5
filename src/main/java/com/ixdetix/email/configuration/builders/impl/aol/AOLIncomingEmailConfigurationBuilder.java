/*
 * Supplies fixed incoming-mail settings for one IMAP account: a protocol entry, the server host
 * and the port. The account information is only passed to the base class and has no effect on the
 * values. Every call builds the same three entries in a new result.
 */
package com.ixdetix.email.configuration.builders.impl.aol;

import com.ixdetix.common.keyValue.KeyValueResult;
import com.ixdetix.common.keyValue.impl.KeyValueImpl;
import com.ixdetix.common.keyValue.impl.KeyValueResultImpl;
import com.ixdetix.email.account.AccountInformation;
import com.ixdetix.email.configuration.builders.IncomingEmailConfigurationBuilder;
import com.ixdetix.email.constants.EmailPropertyConstants;
import com.ixdetix.email.provider.ProviderType;

public class AOLIncomingEmailConfigurationBuilder extends IncomingEmailConfigurationBuilder {

	public AOLIncomingEmailConfigurationBuilder(AccountInformation accountInformation) {
		super(accountInformation);
	}

	@Override
	public KeyValueResult buildIncomingEmailConfiguration() {

		KeyValueResult keyValueResult = new KeyValueResultImpl();

		// The protocol value comes from ProviderType rather than a literal, so it always matches
		// the enum's IMAP name.
		keyValueResult.addKeyValue(new KeyValueImpl(EmailPropertyConstants.EMAIL_PROVIDER, ProviderType.IMAP.getProvider()));
		keyValueResult.addKeyValue(new KeyValueImpl(EmailPropertyConstants.EMAIL_INCOMING_URL, "imap.aol.com"));
		// 143 is the standard port for unencrypted IMAP. Like every entry here, it is stored as a
		// string.
		keyValueResult.addKeyValue(new KeyValueImpl(EmailPropertyConstants.EMAIL_INCOMING_PORT, "143"));

		return keyValueResult;
	}
}
