/*
 * Copies a folder's short name, full name and message count when it is built. A MessagingException
 * from reading them becomes the unchecked EmailAccessException, with the folder name in its
 * message.
 */
package com.ixdetix.email.dtos;

import com.ixdetix.email.exceptions.EmailAccessException;

import java.io.Serializable;

import javax.mail.Folder;
import javax.mail.MessagingException;

/**
 * A mail folder: its names and how many messages it holds.
 */
public class FolderDTO implements Serializable {

	private static final long serialVersionUID = 6130915412716904382L;

	private String name;

	private String fullName;

	private Integer messageCount;

	public FolderDTO(Folder folder) {
		try {
			this.name = folder.getName();
			this.fullName = folder.getFullName();
			// getMessageCount can answer -1 for a closed folder whose count is not cheaply known,
			// and that value is stored.
			this.messageCount = folder.getMessageCount();
		} catch (MessagingException e) {
			throw new EmailAccessException("Error reading email folder [" + folder.getName() + "].", e);
		}
	}

	public String getName() {
		return name;
	}

	public String getFullName() {
		return fullName;
	}

	public Integer getMessageCount() {
		return messageCount;
	}

}
