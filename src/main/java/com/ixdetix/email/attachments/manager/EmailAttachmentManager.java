package com.ixdetix.email.attachments.manager;

import com.ixdetix.common.keyValue.KeyValueResult;
import com.ixdetix.common.keyValue.impl.KeyValueResultImpl;
import com.ixdetix.email.attachments.strategies.AttachmentsStrategy;
import com.ixdetix.email.attachments.strategies.impl.multiple.MultiPartsAttachmentsStrategy;
import com.ixdetix.email.attachments.strategies.impl.simple.PlainTextAttachmentStrategy;
import com.ixdetix.email.constants.MimeTypePropertyConstants;
import com.ixdetix.email.exceptions.EmailAttachmentException;
import com.ixdetix.webapp.file.FileInformation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.activation.DataHandler;
import javax.mail.Message;
import javax.mail.MessagingException;

/**
 * Class that aims to get Attachments with different strategies.
 */
public class EmailAttachmentManager {
  
  /**
   * Maps a MIME type to the strategy that handles it. The same map is handed to the strategies so
   * multipart handling can resolve a type again.
   */
  private KeyValueResult attachmentStrategies = new KeyValueResultImpl();

  /**
   * Constructor with no parameters.
   * <p>
   * Setup multiples and simples attachments strategies.
   */
  public EmailAttachmentManager() {
    initializeMultiplesAttachmentsStrategies();
    initializeSimplesAttachmentsStrategies();
  }
  
  /**
   * Add simples Strategies to a KeyValueResult
   */
  private void initializeSimplesAttachmentsStrategies() {
    // Plain text and HTML bodies share one strategy type, and each registration gets its own
    // instance.
    attachmentStrategies.addKeyValue(MimeTypePropertyConstants.TEXT_PLAIN_MIME_TYPE, new PlainTextAttachmentStrategy());
    attachmentStrategies.addKeyValue(MimeTypePropertyConstants.TEXT_HTML_MIME_TYPE, new PlainTextAttachmentStrategy());
  }

  /**
   * Add multiples Strategies to a KeyValueResult
   */
  private void initializeMultiplesAttachmentsStrategies() {
    // All three multipart subtypes are read the same way, one entry per body part.
    attachmentStrategies.addKeyValue(MimeTypePropertyConstants.MULTIPART_ALTERNATIVE_MIME_TYPE, new MultiPartsAttachmentsStrategy());
    attachmentStrategies.addKeyValue(MimeTypePropertyConstants.MULTIPART_MIXED_MIME_TYPE, new MultiPartsAttachmentsStrategy());
    attachmentStrategies.addKeyValue(MimeTypePropertyConstants.MULTIPART_RELATED_MIME_TYPE, new MultiPartsAttachmentsStrategy());
  }
  
  protected AttachmentsStrategy getAttachmentStrategy(String contentType) {
    return getAttachmentStrategy(attachmentStrategies, contentType);
  }

  /**
   * Find the Attachment Strategy to find all attachments in a message.
   * <p>
   * if there isn't a Key (based on strings) the method look for similars. ie.: multipart/alternative is mime-type found in the map, and
   * the content type provided is "multipart/alternative; boundary=..."; hence the content type contains multipart/alternative, return to this the attachment Strategy.
   * 
   * @param contentType
   * @param attachmentStrategies
   * @return AttachmentsStrategy
   * @throws EmailAttachmentException
   */
  public static AttachmentsStrategy getAttachmentStrategy(KeyValueResult attachmentStrategies, String contentType)
      throws EmailAttachmentException {
    
    // Exact match first. A header with parameters such as "multipart/mixed; boundary=xyz" misses
    // here and falls through to the substring scan below. Both compare in lower case, since
    // servers such as IMAP ones report "TEXT/PLAIN".
    String lowerCaseContentType = contentType.toLowerCase();
    AttachmentsStrategy multipleAttachmentStrategy = (AttachmentsStrategy)attachmentStrategies.getResultFor(lowerCaseContentType);

    if (multipleAttachmentStrategy == null) {
      Collection<String> mimesType = attachmentStrategies.findAllKeys();
      
      for (String mimeType : mimesType) {
        // When several keys occur in the type, the first in key iteration order wins.
        if (lowerCaseContentType.indexOf(mimeType) > -1) {
          return (AttachmentsStrategy) attachmentStrategies.getResultFor(mimeType);
        }
      }
      
      throw new EmailAttachmentException(new StringBuilder(
        "Cannot found attachment strategy for mime type [").append(contentType).append("].").toString());
    }
    
    return multipleAttachmentStrategy;
  }

  public FileInformation getFirstAttachmentFor(Message message) throws EmailAttachmentException {
    // Positions are 1-based, so this is index 0 of the list. A message with no entries throws.
    return getAttachmentFor(message, 1);
  }

  /**
   * Get an attachment from email.
   * 
   * @param message
   * @return FileInformation
   * @throws EmailAttachmentException
   */
  public FileInformation getAttachmentFor(Message message) throws EmailAttachmentException {
    try {
      String contentType = message.getContentType();
      // This uses the single-attachment call, so a multipart message comes back as one entry for
      // its whole body rather than one per part.
      AttachmentsStrategy simpleAttachmentStrategy = getAttachmentStrategy(contentType);
      DataHandler dataHandler = message.getDataHandler();
      return simpleAttachmentStrategy.getAttachmentFrom(dataHandler);
    } catch (MessagingException e) {
      throw new EmailAttachmentException("", e);
    }
  }

  /**
   * Get an attachment based on a content position (ie., if you have 3 attachments, it's possible to get the first   
   * or third attachments, it's based on order of the attachments given by the server), this method it's for only one email.
   * 
   * @param message
   * @param number position of the attachment, starting at 1.
   * @return FileInformation
   * @throws EmailAttachmentException
   */
  public FileInformation getAttachmentFor(Message message, Integer number) throws EmailAttachmentException {
    List<FileInformation> attachments = getAttachmentsFor(message);
    // Only the upper bound is checked. With 3 entries, 4 throws here, while 0 reaches get(-1) and
    // the list throws IndexOutOfBoundsException.
    if (attachments.size() < number) {
      throw new EmailAttachmentException("");
    }
    
    return attachments.get(number - 1);
  }
  
  /**
   * Get all attachments from emails.
   * 
   * @param messages
   * @return LIst<FileInformation>
   * @throws EmailAttachmentException
   */
  public List<FileInformation> getAttachmentsFor(Message[] messages) throws MessagingException, IOException {
    // Entries are concatenated in message order, and an empty array gives an empty list.
    List<FileInformation> totalAttachments = new ArrayList<FileInformation>();
    
    for (Message message : messages) {
      List<FileInformation> attachments = getAttachmentsFor(message);
      totalAttachments.addAll(attachments);
    }
    
    return totalAttachments;
  }
  
  /**
   * Get all attachments from a single email.
   * 
   * @param message
   * @return LIst<FileInformation>
   * @throws EmailAttachmentException
   */
  public List<FileInformation> getAttachmentsFor(Message message) throws EmailAttachmentException {
    try {
      String contentType = message.getContentType();
      DataHandler dataHandler = message.getDataHandler();
      AttachmentsStrategy attachmentStrategy = getAttachmentStrategy(contentType);
      // The full map is passed so a multipart strategy can resolve the body's type again.
      return attachmentStrategy.getAttachmentsFrom(dataHandler, attachmentStrategies);
    } catch (MessagingException e) {
      throw new EmailAttachmentException("", e);
    }
  }

}
