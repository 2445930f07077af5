/*
 * Hands the account's e-mail address as the user name, and its password, to commons-email's
 * DefaultAuthenticator, which answers the mail session's login.
 */
package com.ixdetix.email.authenticator;

import com.ixdetix.email.account.AccountInformation;

import org.apache.commons.mail.DefaultAuthenticator;

/**
 * Authenticates with the e-mail address and the password of an account.
 */
public class EmailAuthenticator extends DefaultAuthenticator {

	public EmailAuthenticator(AccountInformation accountInformation) {
		super(accountInformation.getEmailAccount(), accountInformation.getPasswordAccount());
	}

}
