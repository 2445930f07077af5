package com.ixdetix.io.fileInformation;

import com.ixdetix.webapp.file.FileInformation;

import java.io.InputStream;

/**
 * Holds the content type, file name, stream and length of a file to export, exposed through
 * FileInformation getters. The setters are protected, so outside the package and subclasses the
 * values come only from the four-argument constructor.
 */
public class ExportFileInformation implements FileInformation{

	private String contentType;
	private String fileName;
	private InputStream inputStream;
	private Integer length;
	
	/**
	 * Leaves every field null, so hasContent returns false until a subclass sets a stream.
	 */
	public ExportFileInformation() {	}
	
	public ExportFileInformation(String contentType, String fileName, InputStream inputStream, Integer length) {
		this.setContentType(contentType);
		this.setFileName(fileName);
		this.setInputStream(inputStream);
		this.setLength(length);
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

	public String getContentType() {
		return this.contentType;
	}

	public String getFileName() {
		return this.fileName;
	}

	public InputStream getInputStream() {
		return this.inputStream;
	}

	public Integer getLength() {
		return this.length;
	}
	
	/**
	 * Depends only on the stream: a null length with a non-null stream still counts as content.
	 */
	public boolean hasContent(){
		if(getInputStream() != null){
			return true;
		}
		return false;
	}
}
