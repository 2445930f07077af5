/*
 * Fetches an email attachment as FileInformation by reading the connection name, folder name and
 * message number from the KeyValueResult. It looks up that connection by name and asks it for the
 * attachment of that message in that folder.
 */
package com.ixdetix.webapp.actions.impl;

import com.ixdetix.architecture.exceptions.NonBusinessException;
import com.ixdetix.common.keyValue.KeyValueResult;
import com.ixdetix.email.application.ApplicationEmailConnections;
import com.ixdetix.email.connection.IncomingEmailConnection;
import com.ixdetix.webapp.actions.ActionStrategy;
import com.ixdetix.webapp.file.FileInformation;

public class EmailAttachmentActionStrategy implements ActionStrategy {

	private static final String EMAIL_MESSAGE_ID = "emailMessageID";
	private static final String EMAIL_CONNECTION_NAME = "emailConnectionName";
	private static final String EMAIL_MESSAGE_FOLDER_NAME = "emailMessageFolderName";

	@Override
	public FileInformation doAction(KeyValueResult keyValueResult) {

		String emailMessageID = keyValueResult.getResultFor(EMAIL_MESSAGE_ID).toString();
		String emailConnectionName = keyValueResult.getResultFor(EMAIL_CONNECTION_NAME).toString();
		String emailFolderName = keyValueResult.getResultFor(EMAIL_MESSAGE_FOLDER_NAME).toString();

		// The cast requires the named connection to be an IncomingEmailConnection, and any other
		// type raises ClassCastException before the try block is reached.
		IncomingEmailConnection emailConnection = (IncomingEmailConnection) ApplicationEmailConnections.createInstance().findEmailConnection(
				emailConnectionName);

		try {
			// The message ID must be a decimal integer, so "42" becomes 42, while "abc" raises
			// NumberFormatException, which is rethrown as NonBusinessException with the bad value
			// in its message.
			Integer messageNumber = Integer.valueOf(emailMessageID);

			return emailConnection.getAttachmentForMessage(emailFolderName, messageNumber);

		} catch (NumberFormatException e) {
			throw new NonBusinessException("It is not valid number format for message number [" + emailMessageID + "].", e);
		}
	}
}
