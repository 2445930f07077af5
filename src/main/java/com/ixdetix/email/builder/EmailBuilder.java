package com.ixdetix.email.builder;

import org.apache.commons.mail.Email;

/**
 * This interface is the base structure to create definitions to build email representations like MimeMessage.
 * Basically, an Email builder is a class to build Internet Mail Messages.
 * An Email builder allows to create a SimpleEmail or MultipartEmail representations.
 * All the information of an Internet Mail Message is located into an MimeMessage representation. 
 * An MimeMessage contains a receptor or receptor list, a message content, subject, etc.
 * 
 */
public interface EmailBuilder {

	/**
	 * This method allows to build an MimeMessage.
	 * This method must be overwritten to build an SimpleEmail or 
	 * MultipartEmail depending on the business requirements.
	 * Any extra information needed to build the Email
	 * can be supplied in the constructor method.
	 * 
	 * @return A SimpleEmail or MultipartEmail to
	 * be sent through angel email.
	 * The Email is already build, but it is not sent.
	 */
	public Email buildEmail();

}
