package com.ixdetix.email.services;

import com.ixdetix.email.builder.EmailBuilder;
import com.ixdetix.email.configuration.builders.IncomingEmailConfigurationBuilder;
import com.ixdetix.email.response.EmailMessagesResponse;

import org.apache.commons.mail.Email;

/**
 * Interface which contains basic access to email (send and receive emails).<br>
 * To receive emails an {@code IncomingEmailConfigurationBuilder} is needed.
 */
public interface EmailService {

	/**
	 * Send an email with the information of the apache email.
	 * 
	 * @param email
	 */
	void sendEmail(Email email);
	
	/**
	 * Send an email with the information of the email builder.
	 * 
	 * @param emailBuilder
	 */
	void sendEmail(EmailBuilder emailBuilder);

	/**
	 * Retrieve messages of a folder from the email server, limited by <code>maximumQuantity</code>.
	 * <br>
	 * @param folderName
	 * @param maximumQuantity
	 * @param incomingEmailConfiguration
	 * @return {@code EmailMessagesResponse}
	 */
	EmailMessagesResponse receivedEmailsFrom(String folderName, Integer maximumQuantity, IncomingEmailConfigurationBuilder incomingEmailConfiguration);
}
