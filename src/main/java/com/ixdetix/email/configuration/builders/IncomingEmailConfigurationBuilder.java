package com.ixdetix.email.configuration.builders;

import com.ixdetix.common.keyValue.KeyValueResult;
import com.ixdetix.email.account.AccountInformation;

/**
 * IncomingEmailConfigurationBuilder builds the properties
 * to a incoming email connection.
 * The information contained by this class depends
 * on the provider properties like the account information.
 *
 *
 */
public abstract class IncomingEmailConfigurationBuilder extends ServiceEmailConfigurationBuilder{

	/**
	 * The account may be null at construction. EmailConfigurationBuilder rejects that at build
	 * time through hasAccountInformation.
	 */
	public IncomingEmailConfigurationBuilder(AccountInformation accountInformation) {
		super(accountInformation);
	}
	
	/**
	 * It builds the properties to be used in angel email to connect to a server 
	 * to receive messages.
	 * 
	 * This method could be implemented doing a default implementation. 
	 * The principal information needed is the account information. 
	 */
	public abstract KeyValueResult buildIncomingEmailConfiguration();	
	
}
