/*
 * Reads messages from folders of the inherited store, either as raw JavaMail messages for use
 * inside the class hierarchy or as EmailMessageDTO lists wrapped in an EmailMessagesResponse, and
 * pulls attachments from one message through the shared attachment manager. Every path first calls
 * getFolder, which returns a cached, open read-only folder. Message numbers follow JavaMail and
 * start at 1. Only getMessagesForFolder closes the folder after building its DTOs; the next
 * getFolder then finds it closed and reopens it.
 */
package com.ixdetix.email.connection;

import com.ixdetix.email.dtos.EmailMessageDTO;
import com.ixdetix.email.exceptions.EmailAccessException;
import com.ixdetix.email.exceptions.EmailAttachmentException;
import com.ixdetix.email.response.EmailMessagesResponse;
import com.ixdetix.webapp.file.FileInformation;

import java.util.ArrayList;
import java.util.List;

import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Store;

public class IncomingEmailConnection extends EmailConnection {

    public IncomingEmailConnection(Store store, String name) {
        super(store, name);
    }

    /**
     * Fetches the listed message numbers, so 2, 5 and 9 give those three messages in that order;
     * the error text reports how many numbers were asked for, or zero for a null array.
     */
    protected Message[] getMessagesFor(String folderName, int...messagesNumber) {
        Folder folder = getFolder(folderName);
        Message[] messages = null;
        try {
            messages = folder.getMessages(messagesNumber);
        } catch (MessagingException e) {
            throw new EmailAccessException(new StringBuilder()
                                            .append("Error getting messages for folder [")
                                            .append(folderName)
                                            .append("] for messages count [ ")
                                            .append(messagesNumber != null ? messagesNumber.length : 0)
                                            .append(" ].").toString(), e);
        }

        return messages;
    }

    /**
     * Both ends of the range are included, so 1 and 10 fetch ten messages. Leaves the folder open
     * and cached, so the contents of the messages can still be read.
     */
    protected Message[] getMessagesFor(String folderName, Integer minimum, Integer maximum) {
        Folder folder = getFolder(folderName);

        Message[] messages = null;
        try {
            messages = folder.getMessages(minimum, maximum);
        } catch (MessagingException e) {
            throw new EmailAccessException(new StringBuilder()
                                                 .append("Error getting messages for folder [")
                                                 .append(folderName)
                                                 .append("] for messages count [ ")
                                                 .append(minimum).append(" TO ").append(maximum)
                                                 .append(" ].").toString(), e);
        }

        return messages;
    }

    /**
     * The Integer is unboxed into a one-element array; the result is the single fetched message,
     * or null when the array comes back null or empty.
     */
    protected Message getMessageFor(String folderName, Integer messageNumber) {
        Message[] messages = getMessagesFor(folderName, new int[]{messageNumber});
        return messages != null && messages.length > 0 ? messages[0] : null;
    }

    /**
     * Fetches every message, leaving the folder open and cached just as the range variant does.
     */
    protected Message[] getMessagesFor(String folderName) {
        Folder folder = getFolder(folderName);
        Message[] messages = null;
        try {
            messages = folder.getMessages();
        } catch (MessagingException e) {
            throw new EmailAccessException(new StringBuilder()
                                                .append("Error getting all messages for folder [")
                                                .append(folderName)
                                                .append("].").toString(), e);
        }
        return messages;
    }

    /**
     * Shorthand for the range 1 to maximum, both included; unlike getMessagesForFolder it does not
     * cap maximum at the folder's message count.
     */
    protected Message[] getMessagesFor(String folderName, Integer maximum) {
        return getMessagesFor(folderName, 1, maximum);
    }

    /**
     * Each DTO is built while the folder is open, and the folder is left open and cached
     * afterwards.
     */
    public EmailMessagesResponse getMessageForFolder(String folderName, int...messagesNumber) {
        Folder folder = getFolder(folderName);
        List<EmailMessageDTO> emailMessagesDTO = new ArrayList<EmailMessageDTO>();

        try {
            for(Message m : folder.getMessages(messagesNumber)) {
                emailMessagesDTO.add(new EmailMessageDTO(m));
            }
        } catch (MessagingException e) {
            throw new EmailAccessException(new StringBuilder()
                                            .append("Error getting messages for folder [")
                                            .append(folderName)
                                            .append("] for messages count [ ")
                                            .append(messagesNumber != null ? messagesNumber.length : 0)
                                            .append(" ].").toString(), e);
        }

        return new EmailMessagesResponse(emailMessagesDTO);
    }

    /**
     * Fetches the message by number through the open folder and hands it to the shared attachment
     * manager, which returns the information for one file.
     */
    public FileInformation getAttachmentForMessage(String folderName, Integer messageNumber) throws EmailAttachmentException {
        Message message = getMessageFor(folderName, messageNumber);
        return super.getEmailAttachmentManager().getAttachmentFor(message);
    }

    /**
     * Same lookup as above, but the manager returns the information for a list of files.
     */
    public List<FileInformation> getAttachmentsForMessage(String folderName, Integer messageNumber) throws EmailAttachmentException {
        Message message = getMessageFor(folderName, messageNumber);
        return super.getEmailAttachmentManager().getAttachmentsFor(message);
    }

    /**
     * Single-message form of the varargs overload, through a one-element array.
     */
    public EmailMessagesResponse getMessageForFolder(String folderName, Integer messageNumber) {
        return getMessageForFolder(folderName, new int[]{messageNumber});
    }

    /**
     * Range from message 1 up to maximum, so the folder is closed once the DTOs are built.
     */
    public EmailMessagesResponse getMessagesForFolder(String folderName, Integer maximum) {
        return getMessagesForFolder(folderName, 1, maximum);
    }

    /**
     * Every DTO is built before the finally block closes the folder. A close failure replaces any
     * fetch error. The maximum is capped at the folder's message count.
     */
    public EmailMessagesResponse getMessagesForFolder(String folderName, Integer minimum, Integer maximum) {
        Folder folder = getFolder(folderName);
        List<EmailMessageDTO> emailMessagesDTO = new ArrayList<EmailMessageDTO>();

        try {
            // With 7 messages in the folder, minimum 1 and maximum 10 fetch messages 1 to 7,
            // because the upper end becomes min(10, 7).
            for(Message m : folder.getMessages(minimum, Math.min(maximum, folder.getMessageCount()))) {
                emailMessagesDTO.add(new EmailMessageDTO(m));
            }
        } catch (MessagingException e) {
            throw new EmailAccessException(new StringBuilder()
                                                .append("Error getting messages for folder [")
                                                .append(folderName)
                                                .append("] for messages [ 0 to ")
                                                .append(maximum)
                                                .append(" ].").toString(), e);
        } finally {
            try {
                // The folder stays in the cache while closed; getFolder drops it and reopens it on
                // the next call.
                folder.close(false);
            } catch (MessagingException e) {
                throw new EmailAccessException(new StringBuilder()
                                                    .append("Error closing folder [")
                                                    .append(folderName)
                                                    .append("] for messages [ 0 to ")
                                                    .append(maximum)
                                                    .append(" ].").toString(), e);
            }
        }

        return new EmailMessagesResponse(emailMessagesDTO);
    }
}
