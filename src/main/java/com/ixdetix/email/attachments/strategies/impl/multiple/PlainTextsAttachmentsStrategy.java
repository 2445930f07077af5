/*
 * Walks the body parts of a multipart content and builds one entry for each accepted part. Part
 * order is kept, so the list can be shorter than the part count. Only the DataHandler list method
 * does work; the Part and single-handler methods return null. Every entry is built with size 0 and
 * wraps the chosen part's own input stream.
 */
package com.ixdetix.email.attachments.strategies.impl.multiple;

import com.ixdetix.common.keyValue.KeyValueResult;
import com.ixdetix.email.attachments.EmailAttachmentInfo;
import com.ixdetix.email.attachments.strategies.AttachmentsStrategy;
import com.ixdetix.email.constants.MimeTypePropertyConstants;
import com.ixdetix.email.exceptions.EmailAccessException;
import com.ixdetix.email.exceptions.EmailAttachmentException;
import com.ixdetix.webapp.file.FileInformation;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.activation.DataHandler;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Part;

/**
 * Reads a multipart body into one entry per body part taken. Parts with a disposition are taken
 * only when their type contains text/html.
 */
public class PlainTextsAttachmentsStrategy implements AttachmentsStrategy {

  @Override
  public List<FileInformation> getAttachmentsFrom(DataHandler dataHandler,
    KeyValueResult simplesAttachmentsStrategies) throws EmailAttachmentException {
    
    List<FileInformation> filesInformation = new ArrayList<FileInformation>();
    try {
      
      // If the content is not a Multipart, the cast throws ClassCastException, which nothing here
      // catches.
      Multipart multipart = (Multipart) dataHandler.getContent();
      Integer countParts = multipart.getCount();
  
      FileInformation fi = null;
      String contentType = null;
      
      for (int i = 0; i < countParts; i++) {
        Part part = multipart.getBodyPart(i);
        // Reset on each pass so that a skipped part cannot add the previous part's entry a second
        // time.
        fi = null;
        String disposition = part.getDisposition();
        
        if (disposition != null) {
          // Part with a disposition: only HTML content is taken
          contentType = part.getContentType();
          // A substring test, so parameters after the type, such as a charset, do not stop the
          // match; indexOf is case-sensitive.
          if (contentType.indexOf(MimeTypePropertyConstants.TEXT_HTML_MIME_TYPE) > -1) {
            InputStream content = part.getInputStream();
            fi = new EmailAttachmentInfo(part.getContentType(), part.getFileName(), content, 0);
          }
        } else {
          contentType = part.getContentType();
          InputStream inputStream = null;
          // For alternatives take the first body part
          if (part.isMimeType(MimeTypePropertyConstants.MULTIPART_ALTERNATIVE_MIME_TYPE)) {
            // Only the first nested part is read. For example, nested parts [text/plain,
            // text/html] yield one entry built from the text/plain part, and the rest are skipped.
            Multipart mp2 = (Multipart) part.getContent();
            Part part2 = mp2.getBodyPart(0);
            inputStream = part2.getInputStream();
            fi = new EmailAttachmentInfo(part2.getContentType(), part2.getFileName(), inputStream, 0);
          } else {
            // Any other part without a disposition, whatever its type, is taken whole.
            inputStream = part.getInputStream();
            fi = new EmailAttachmentInfo(part.getContentType(), part.getFileName(), inputStream, 0);
          }
        }
        // A part that is not taken, such as a PDF attachment, adds no entry.
        if (fi != null) {
          filesInformation.add(fi);
        }
      }
      
      return filesInformation;
    } catch (IOException e) {
      throw new EmailAttachmentException("", e);
    } catch (MessagingException e) {
      throw new EmailAttachmentException("", e);
    }
  }

  @Override
  public FileInformation getAttachmentsFrom(Part part, KeyValueResult multipleAttachmentsStrategies) throws EmailAttachmentException {
    return null;
  }

  @Override
  public FileInformation getAttachmentFrom(DataHandler dataHandler) throws EmailAccessException {
    return null;
  }
}
