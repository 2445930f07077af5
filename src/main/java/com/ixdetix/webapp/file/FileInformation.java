/*
 * Describes downloadable content through getters only; callers can check hasContent before they
 * read the stream.
 */
package com.ixdetix.webapp.file;

import java.io.InputStream;

/**
 * A file to send back to the user: its content and how to present it.
 */
public interface FileInformation {

	String getContentType();

	String getFileName();

	InputStream getInputStream();

	/**
	 * @return the length of the content in bytes
	 */
	Integer getLength();

	boolean hasContent();

}
