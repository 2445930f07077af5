/*
 * Sends mail through Apache Commons Email and reads incoming mail. The builder-based send builds
 * an Email and delegates to the direct send, which turns any EmailException into an
 * EmailSendlException. Reading wraps the supplied incoming settings in an email configuration,
 * opens the incoming connection from it and asks that connection for one folder's messages.
 */
package com.ixdetix.email.services.impl;

import com.ixdetix.email.builder.EmailBuilder;
import com.ixdetix.email.configuration.EmailConfiguration;
import com.ixdetix.email.configuration.builders.EmailConfigurationBuilder;
import com.ixdetix.email.configuration.builders.IncomingEmailConfigurationBuilder;
import com.ixdetix.email.connection.IncomingEmailConnection;
import com.ixdetix.email.exceptions.EmailSendlException;
import com.ixdetix.email.response.EmailMessagesResponse;
import com.ixdetix.email.services.EmailService;

import org.apache.commons.mail.Email;
import org.apache.commons.mail.EmailException;

public class EmailServiceImpl implements EmailService {

	
	@Override
	public void sendEmail(Email email) {
		try {
			email.send();
		} catch (EmailException e) {
			// The message names the sender address, or null when no from address is set, and the
			// sent date, and keeps the original EmailException as the cause.
			throw new EmailSendlException(new StringBuilder("An error occured sending email from [").append(email.getFromAddress() != null ? email.getFromAddress().getAddress() : null).
					append("] at [").append(email.getSentDate()).append("].").toString(), e);
		}
	}
	
	@Override
	public void sendEmail(EmailBuilder emailBuilder) {
		Email email = emailBuilder.buildEmail();
		sendEmail(email);
	}

	@Override
	public EmailMessagesResponse receivedEmailsFrom(String folderName, Integer maximumQuantity, 
												IncomingEmailConfigurationBuilder incomingEmailConfigurationBuilder) {

		EmailConfigurationBuilder ecb = new EmailConfigurationBuilder(Boolean.FALSE);
		ecb.setIncomingConfigurationBuilder(incomingEmailConfigurationBuilder);
		//create our email configuration
		EmailConfiguration emailConfiguration = ecb.buildEmailConfiguration();
	
		//connect to incoming email and read the folder's messages
		IncomingEmailConnection emailConnection = emailConfiguration.connectToIncomingEmail();	
		// folderName and maximumQuantity reach the connection unchanged; the limit is applied
		// there, not here.
		return emailConnection.getMessagesForFolder(folderName, maximumQuantity);
	}
}
