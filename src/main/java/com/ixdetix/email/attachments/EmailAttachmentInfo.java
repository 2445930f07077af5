/*
 * Holds one attachment's content type, file name, stream and length. These are set through the
 * four-argument constructor or left null by the no-argument one. The setters are protected, so
 * only this class, its subclasses or code in the same package can change the values.
 */
package com.ixdetix.email.attachments;

import com.ixdetix.webapp.file.FileInformation;

import java.io.InputStream;

public class EmailAttachmentInfo implements FileInformation {

	private String contentType;
	private String fileName;
	private InputStream inputStream;
	/**
	 * Stored as Integer, so it stays null when no length was given.
	 */
	private Integer length;

	public EmailAttachmentInfo() {

	}

	public EmailAttachmentInfo(String contentType, String fileName, InputStream inputStream, Integer length) {
		this.setContentType(contentType);
		this.setFileName(fileName);
		this.setInputStream(inputStream);
		this.setLength(length);
	}

	@Override
	public String getContentType() {
		return contentType;
	}

	@Override
	public String getFileName() {
		return fileName;
	}

	@Override
	public InputStream getInputStream() {
		return inputStream;
	}

	public Integer getLength() {
		return length;
	}

	protected void setContentType(String contentType) {
		this.contentType = contentType;
	}

	protected void setFileName(String fileName) {
		this.fileName = fileName;
	}

	protected void setInputStream(InputStream inputStream) {
		this.inputStream = inputStream;
	}

	protected void setLength(Integer length) {
		this.length = length;
	}

	/**
	 * Only the stream decides the result: a null stream gives false even if length is set, and a
	 * non-null stream gives true even when length is zero.
	 */
	public boolean hasContent() {
		if (this.getInputStream() != null) {
			return true;
		}
		return false;
	}

}
