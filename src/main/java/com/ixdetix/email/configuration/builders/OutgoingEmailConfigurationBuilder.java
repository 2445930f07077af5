package com.ixdetix.email.configuration.builders;

import com.ixdetix.common.keyValue.KeyValueResult;
import com.ixdetix.email.account.AccountInformation;

/**
 * OutgoingEmailConfigurationBuilder build the properties
 * to an outgoing email connection.
 * 
 * The configuration builder contains all the logic to 
 * build the outgoing account information properties 
 * like password, email, name, port number and server url.
 * 
 *
 */
public abstract class OutgoingEmailConfigurationBuilder extends ServiceEmailConfigurationBuilder {

	/**
	 * SimpleEmailBuilder reads "mail.outgoing.port" and "mail.outgoing.url" from
	 * buildOutgoingEmailConfiguration. A subclass used there must supply both keys.
	 */
	public OutgoingEmailConfigurationBuilder(AccountInformation accountInformation) {
		super(accountInformation);
	}
	
	/**
	 * It builds the properties to be used in angel email to connect to a server 
	 * to send messages.
	 * 
	 * This method could be implemented doing a default implementation. 
	 * The principal information needed is the account information. 
	 */
	public abstract KeyValueResult buildOutgoingEmailConfiguration();

}
