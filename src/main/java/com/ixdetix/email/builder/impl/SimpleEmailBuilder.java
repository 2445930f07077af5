package com.ixdetix.email.builder.impl;

import com.ixdetix.common.keyValue.KeyValueResult;
import com.ixdetix.email.account.AccountInformation;
import com.ixdetix.email.authenticator.EmailAuthenticator;
import com.ixdetix.email.builder.EmailBuilder;
import com.ixdetix.email.configuration.builders.OutgoingEmailConfigurationBuilder;
import com.ixdetix.email.constants.EmailPropertyConstants;
import com.ixdetix.email.exceptions.EmailAccessException;

import java.util.Date;
import java.util.List;

import org.apache.commons.mail.Email;
import org.apache.commons.mail.EmailException;
import org.apache.commons.mail.SimpleEmail;

/**
 * This class could contain parameters for the creation of an EmailBuilder. 
 * To do this is impossible with the methods proposed in the EmailBuilder interface.
 * 
 *
 */
public class SimpleEmailBuilder implements EmailBuilder{
	
	private OutgoingEmailConfigurationBuilder configurationBuilder;
	private List<String> toEmails; 
	private String message;
	private String subject;
	private Date sentDate;
	
	/**
	 * Creates an Email builder with its values.
	 * In this case, an EmailBuilder accept a OutgoingEmailConfigurationBuilder 
	 * to add some extra configuration information to the Email.
	 * Also, the message represents the content that will contain the Email.
	 * It is possible to add a receptor or receptors list too and a subject.
	 * 
	 * 
	 * @param configurationBuilder An OutgoingEmailConfigurationBuilder
	 * to allow to build all the requirements to set the MimeMessage.
	 * @param message A message that represents the content of the 
	 * MimeMessage to be sent through Angel Email.
	 * @param toEmails A list of emails that represents the emails
	 * that will receive the MimeMessage.
	 * @param subject A subject that represents the subject of the MimeMessage.
	 * The subject is an optional value for the construction of an Email.
	 */
	public SimpleEmailBuilder(OutgoingEmailConfigurationBuilder configurationBuilder,
								String message, List<String> toEmails, String subject){
		super();
		this.message = message;
		this.toEmails = toEmails;
		this.subject = subject;
		// The sent date is taken once, when the builder is created, and not when buildEmail runs.
		this.sentDate= new Date();
		this.configurationBuilder= configurationBuilder; 
	}
	
	/**
	 * {@inheritDoc} 
	 */
	@Override
	public Email buildEmail(){
		// Each call creates a new SimpleEmail and reads the configuration builder again, so
		// changes made through the setters show up in later builds.
		SimpleEmail email = new SimpleEmail();
		
		AccountInformation accountInformation=configurationBuilder.getAccountInformation();
		KeyValueResult parameters= configurationBuilder.buildOutgoingEmailConfiguration();
		// The cast requires buildAuthenticator to return an EmailAuthenticator. The default in
		// ServiceEmailConfigurationBuilder does, but an override returning another Authenticator
		// throws ClassCastException here.
		EmailAuthenticator authenticator=(EmailAuthenticator) configurationBuilder.buildAuthenticator();
		
		email.setAuthenticator(authenticator);
		// The port value's text is parsed with Integer.valueOf, so it may be any object printing
		// as a decimal number. Text that is not a number throws NumberFormatException, outside the
		// try block below.
		email.setSmtpPort(Integer.valueOf(parameters.getResultFor(EmailPropertyConstants.EMAIL_OUTGOING_PORT).toString()));
		email.setHostName(parameters.getResultFor(EmailPropertyConstants.EMAIL_OUTGOING_URL).toString());
		email.setSubject(getSubject());		
		email.setSentDate(getSentDate());
		email.setDebug(true);
		// EmailException from these calls is rethrown as the unchecked EmailAccessException, so
		// buildEmail keeps the interface signature with no throws clause.
		try {
			email.setFrom(accountInformation.getEmailAccount(),accountInformation.getName());
			
			// Recipients are added one by one in list order. An empty list adds none, and a null
			// list throws NullPointerException.
			for(String toEmail : getToEmails()){
				email.addTo(toEmail);
			}
			
			email.setMsg(getMessage());
		} catch (EmailException e) {
			throw new EmailAccessException("",e);
		}				
		
		 
		return email;
	}

	protected OutgoingEmailConfigurationBuilder getConfigurationBuilder(){
		return configurationBuilder;
	}
	
	protected void setConfigurationBuilder(OutgoingEmailConfigurationBuilder configurationBuilder){
		this.configurationBuilder=configurationBuilder;
	}
	
	/**
	 * 
	 * Returns a list of emails that represents the receptors of the content. 
	 * 
	 * @return A list of emails with the receptors that will
	 * receive the MimeMessage.
	 */
	public List<String> getToEmails() {
		return toEmails;
	}

	
	/**
	 * Sets an email receptor list to accept the MimeMessage.
	 * 
	 * @param toEmails A list of emails that
	 * represent the receptors to allow to accept the
	 * MimeMessage. 
	 */
	public void setToEmails(List<String> toEmails) {
		this.toEmails = toEmails;
	}

	
	/**
	 * Returns a message that represents the content of the MimeMessage.
	 * 
	 * @return A String that represents the message or content of the MimeMessage.
	 */
	public String getMessage() {
		return message;
	}

	
	/**
	 * Sets a message that represents the content of the MimeMessage.
	 * 
	 * @param message A String that represents the message or content of the MimeMessage.
	 */
	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * Returns a String that represents the subject of the MimeMessage.
	 * This value could be null. The subject is optional.
	 * 
	 * @return A String that represents the subject of the MimeMessage.
	 */
	public String getSubject() {
		return subject;
	}


	/**
	 * Sets a String that represents the subject of the MimeMessage.
	 * 
	 * @param subject A String that represents the subject of the MimeMessage.
	 */
	public void setSubject(String subject) {
		this.subject = subject;
	}

	/**
	 * Returns the sent date of the MimeMessage.
	 */
	public Date getSentDate() {
		return sentDate;
	}

	/**
	 * Sets the sent date of the MimeMessage.
	 */
	public void setSentDate(Date sentDate) {
		this.sentDate = sentDate;
	}
	
	
}
