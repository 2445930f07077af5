package com.ixdetix.email.configuration.builders;

import com.ixdetix.email.account.AccountInformation;
import com.ixdetix.email.authenticator.EmailAuthenticator;

import javax.mail.Authenticator;

/**
 * This class contains all the logical business
 * to build properties to be used in incoming and outgoing email connections.
 * The information is located into EmailConfiguration.
 * 
 *
 */
public abstract class ServiceEmailConfigurationBuilder {

	private AccountInformation accountInformation;

	public ServiceEmailConfigurationBuilder(AccountInformation accountInformation) {
		super();
		setAccountInformation(accountInformation);
	}

	public AccountInformation getAccountInformation() {
		return accountInformation;
	}

	public void setAccountInformation(AccountInformation accountInformation) {
		this.accountInformation = accountInformation;
	}
	
	/**
	 * Tests only for null. The fields inside the account are not checked.
	 */
	public boolean hasAccountInformation(){
		if(getAccountInformation()!=null)
			return true;
		return false;
	}
	
	
	/**
	 * Builds a new EmailAuthenticator on each call from the account held at that moment.
	 */
	public Authenticator buildAuthenticator(){
		return new EmailAuthenticator(getAccountInformation());
	}
}
