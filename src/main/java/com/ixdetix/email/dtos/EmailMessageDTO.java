/*
 * Snapshots a javax.mail Message into plain serializable fields in one constructor pass, so the
 * object stays readable after its folder closes. Recipients are read for TO, CC and BCC in turn
 * and stored as address strings. Each list is keyed by the EmailRecipientType that
 * findEmailRecipientType returns for the javax.mail type.
 */
package com.ixdetix.email.dtos;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.mail.Address;
import javax.mail.Message;
import javax.mail.Message.RecipientType;
import javax.mail.MessagingException;
import javax.mail.internet.InternetAddress;

/**
 * A mail message as it was read: everything is copied when it is built, since its folder is
 * closed right after.
 */
public class EmailMessageDTO implements Serializable {

	private static final long serialVersionUID = -2815397043151097254L;

	/**
	 * Fixes the order in which recipient types are read. Each of the three gets a list, which is
	 * empty when the message has no recipient of that type.
	 */
	private static final RecipientType[] RECIPIENT_TYPES = { RecipientType.TO, RecipientType.CC, RecipientType.BCC };

	/**
	 * The message's number in its folder, by which it is found again.
	 */
	private Integer messageNumber;

	private String folderName;

	private String subject;

	private String from;

	private Date sentDate;

	private String contentType;

	private Long size;

	private Map<EmailRecipientType, List<String>> recipients = new HashMap<EmailRecipientType, List<String>>();

	public EmailMessageDTO(Message message) throws MessagingException {
		this.messageNumber = message.getMessageNumber();
		this.folderName = message.getFolder().getName();
		this.subject = message.getSubject();
		// InternetAddress.toString joins the sender addresses with commas and returns null when
		// there is no From address.
		this.from = InternetAddress.toString(message.getFrom());
		this.sentDate = message.getSentDate();
		this.contentType = message.getContentType();
		// getSize gives -1 when the size cannot be determined, and that value is kept as it is.
		this.size = Long.valueOf(message.getSize());
		for (RecipientType type : RECIPIENT_TYPES) {
			List<String> addresses = new ArrayList<String>();
			Address[] typeRecipients = message.getRecipients(type);
			// getRecipients returns null rather than an empty array when the header is absent; the
			// null test in the condition covers that case.
			for (int i = 0; typeRecipients != null && i < typeRecipients.length; i++) {
				addresses.add(typeRecipients[i].toString());
			}
			recipients.put(EmailRecipientType.findEmailRecipientType(type), addresses);
		}
	}

	public Integer getMessageNumber() {
		return messageNumber;
	}

	public String getFolderName() {
		return folderName;
	}

	public String getSubject() {
		return subject;
	}

	public String getFrom() {
		return from;
	}

	public Date getSentDate() {
		return sentDate;
	}

	public String getContentType() {
		return contentType;
	}

	public Long getSize() {
		return size;
	}

	/**
	 * @return the addresses of the recipients of that type
	 */
	public List<String> getRecipients(EmailRecipientType recipientType) {
		// Returns null for any type that has no entry in the map.
		return recipients.get(recipientType);
	}

}
