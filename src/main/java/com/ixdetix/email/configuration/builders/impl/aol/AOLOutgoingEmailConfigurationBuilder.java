/*
 * Supplies fixed outgoing-mail settings: the SMTP host and port. The account information only goes
 * to the base class. Each call returns a new result that holds just these two entries, with no
 * protocol, TLS or socket-factory keys.
 */
package com.ixdetix.email.configuration.builders.impl.aol;

import com.ixdetix.common.keyValue.KeyValueResult;
import com.ixdetix.common.keyValue.impl.KeyValueImpl;
import com.ixdetix.common.keyValue.impl.KeyValueResultImpl;
import com.ixdetix.email.account.AccountInformation;
import com.ixdetix.email.configuration.builders.OutgoingEmailConfigurationBuilder;
import com.ixdetix.email.constants.EmailPropertyConstants;

public class AOLOutgoingEmailConfigurationBuilder extends OutgoingEmailConfigurationBuilder {

	public AOLOutgoingEmailConfigurationBuilder(AccountInformation accountInformation) {
		super(accountInformation);
	}

	@Override
	public KeyValueResult buildOutgoingEmailConfiguration() {

		KeyValueResult keyValueResult = new KeyValueResultImpl();
		keyValueResult.addKeyValue(new KeyValueImpl(EmailPropertyConstants.EMAIL_OUTGOING_URL, "smtp.aol.com"));
		// 587 is the standard mail-submission port, written as a string.
		keyValueResult.addKeyValue(new KeyValueImpl(EmailPropertyConstants.EMAIL_OUTGOING_PORT, "587"));
		return keyValueResult;
	}
}
