/*
 * Reads single-part content; the manager registers it under the text/plain and text/html keys.
 * Only getAttachmentFrom builds an entry, wrapping the handler's content type, name and input
 * stream with size 0. Both getAttachmentsFrom overloads return null for any input.
 */
package com.ixdetix.email.attachments.strategies.impl.simple;

import com.ixdetix.common.keyValue.KeyValueResult;
import com.ixdetix.email.attachments.EmailAttachmentInfo;
import com.ixdetix.email.attachments.strategies.AttachmentsStrategy;
import com.ixdetix.email.exceptions.EmailAccessException;
import com.ixdetix.email.exceptions.EmailAttachmentException;
import com.ixdetix.webapp.file.FileInformation;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javax.activation.DataHandler;
import javax.mail.Part;

public class PlainTextAttachmentStrategy implements AttachmentsStrategy {
  
  @Override
  public FileInformation getAttachmentFrom(DataHandler dataHandler) throws EmailAccessException {
    
    try {      
      InputStream inputStream = dataHandler.getInputStream();
      return new EmailAttachmentInfo(dataHandler.getContentType(), dataHandler.getName(), inputStream, 0);
    } catch (IOException e) {
      // The IOException from opening the stream is rethrown as EmailAccessException, with the
      // original kept as its cause.
      throw new EmailAccessException("Error during writing / closing content.", e);
    }
  }

  @Override
  public List<FileInformation> getAttachmentsFrom(DataHandler dataHandler, KeyValueResult attachmentsStrategies) throws EmailAttachmentException {
    return null;
  }

  @Override
  public FileInformation getAttachmentsFrom(Part part, KeyValueResult attachmentsStrategies)  throws EmailAttachmentException {
    return null;
  }
}
