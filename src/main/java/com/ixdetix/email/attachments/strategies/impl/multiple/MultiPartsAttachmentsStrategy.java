/*
 * Turns a multipart mail body into attachment entries. The DataHandler method looks up one
 * strategy in the shared key-value map by the container's own content type, using the manager's
 * static lookup. It then casts the content to a Multipart and runs that strategy's single-handler
 * method on each body part in order. Each entry wraps a content type, name and input stream; the
 * Part method also carries the part's reported size, while the DataHandler method records 0.
 */
package com.ixdetix.email.attachments.strategies.impl.multiple;

import com.ixdetix.common.keyValue.KeyValueResult;
import com.ixdetix.email.attachments.EmailAttachmentInfo;
import com.ixdetix.email.attachments.manager.EmailAttachmentManager;
import com.ixdetix.email.attachments.strategies.AttachmentsStrategy;
import com.ixdetix.email.exceptions.EmailAccessException;
import com.ixdetix.email.exceptions.EmailAttachmentException;
import com.ixdetix.webapp.file.FileInformation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.activation.DataHandler;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Part;

public class MultiPartsAttachmentsStrategy implements AttachmentsStrategy {

  /**
   * @param part Multipart Message.
   * @param simpleAttachmentsStrategies
   * @return FileInformation
   * @throws EmailAttachmentException
   */
  @Override
  public FileInformation getAttachmentsFrom(Part part, KeyValueResult simpleAttachmentsStrategies) throws EmailAttachmentException  {
    try {
      return new EmailAttachmentInfo(part.getContentType(), part.getFileName(), part.getInputStream(), part.getSize());
    } catch (MessagingException e) {
      // Both checked exception types are wrapped, so callers only need to handle
      // EmailAttachmentException.
      throw new EmailAttachmentException("", e);
    } catch (IOException e) {
      throw new EmailAttachmentException("", e);      
    }
  }

  /**
   * @param dataHandler Object to extract all attachments.
   * @param attachmentsStrategies
   * @return List<FileInformation>
   * @throws EmailAttachmentException
   */
  @Override
  public List<FileInformation> getAttachmentsFrom(DataHandler dataHandler, KeyValueResult attachmentsStrategies) throws EmailAttachmentException {
    List<FileInformation> filesInformation = new ArrayList<FileInformation>();
    try {
      
      // The strategy is chosen once from the outer multipart type, so every body part is read by
      // that same strategy. An unmatched type makes the lookup throw EmailAttachmentException
      // before any part is read.
      AttachmentsStrategy attachmentStrategy = EmailAttachmentManager.getAttachmentStrategy(attachmentsStrategies, dataHandler.getContentType());
      // If the content is not a Multipart, the cast throws ClassCastException, which neither catch
      // below handles.
      Multipart multipart = (Multipart) dataHandler.getContent();
      
      Integer countParts = multipart.getCount();
      // A body with zero parts returns an empty list; otherwise there is one entry per part, in
      // the order the parts are numbered.
      for (int i = 0; i < countParts; i++) {
        Part part = multipart.getBodyPart(i);
        FileInformation fileInformation = attachmentStrategy.getAttachmentFrom(part.getDataHandler());
        filesInformation.add(fileInformation);
      }
      
      return filesInformation;
    } catch (IOException e) {
      throw new EmailAttachmentException("", e);
    } catch (MessagingException e) {
      throw new EmailAttachmentException("", e);
    }
  }

  /**
   * @param dataHandler Object to extract the attachment.
   * @return FileInformation
   * @throws EmailAttachmentException
   */
  @Override
  public FileInformation getAttachmentFrom(DataHandler dataHandler) throws EmailAccessException {
    try {
      // Size is never read from the handler, so every entry built here reports 0.
      return new EmailAttachmentInfo(dataHandler.getContentType(), dataHandler.getName(), dataHandler.getInputStream(), 0);
    } catch (IOException e) {
      throw new EmailAttachmentException("", e);
    }
  }

}
