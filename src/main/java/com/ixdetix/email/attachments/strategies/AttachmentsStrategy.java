package com.ixdetix.email.attachments.strategies;

import com.ixdetix.common.keyValue.KeyValueResult;
import com.ixdetix.email.exceptions.EmailAccessException;
import com.ixdetix.email.exceptions.EmailAttachmentException;
import com.ixdetix.webapp.file.FileInformation;

import java.util.List;

import javax.activation.DataHandler;
import javax.mail.Part;

/**
 * Interface to aggregate by attachment's strategy.
 * 
 * @see com.ixdetix.email.attachments.strategies.impl.simple.PlainTextAttachmentStrategy
 * @see com.ixdetix.email.attachments.strategies.impl.multiple.MultiPartsAttachmentsStrategy
 */
public interface AttachmentsStrategy {
  
  /**
   * Get an attachment from an email with DataHandler object.
   * 
   * @param dataHandler
   * @return FileInformation
   * @throws EmailAccessException
   */
  FileInformation getAttachmentFrom(DataHandler dataHandler) throws EmailAccessException;
  
  /**
   * Get all attachments from an email with DataHandler object.
   * In principle this method is only used for multiparts emails (ie. bodyparts).
   * 
   * @param dataHandler
   * @param attachmentsStrategies List of all attachment strategies classes.
   * @return List<FileInformation>
   * @throws EmailAttachmentException
   */
  List<FileInformation> getAttachmentsFrom(DataHandler dataHandler, KeyValueResult attachmentsStrategies) throws EmailAttachmentException;
  
  /**
   * Get a attachment from an email with Part object.
   * 
   * @param part
   * @param attachmentsStrategies
   * @return FileInformation
   * @throws EmailAttachmentException
   */
  FileInformation getAttachmentsFrom(Part part, KeyValueResult attachmentsStrategies) throws EmailAttachmentException;
}
