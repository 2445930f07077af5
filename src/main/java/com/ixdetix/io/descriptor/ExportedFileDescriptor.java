/*
 * Holds the outcome of one export run: its start and end times, the written File and a row count.
 * ExportFileProcessorDescriptor.createOutputStream sets the File; buildFileInformation later
 * reopens that file as a stream and wraps it, with its name and length, in an
 * ExportFileInformation.
 */
package com.ixdetix.io.descriptor;

import com.ixdetix.common.helpers.FileHelper;
import com.ixdetix.common.helpers.StringHelper;
import com.ixdetix.io.exceptions.InvalidFileAccessException;
import com.ixdetix.io.fileInformation.ExportFileInformation;
import com.ixdetix.webapp.file.FileInformation;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Date;

public class ExportedFileDescriptor {
	
	private Date beginProcess;
	private Date endProcess;
	private File file;
	private Integer rows;

	public ExportedFileDescriptor(){
		
	}
	public ExportedFileDescriptor(Date beginProcess){
		this.beginProcess = beginProcess;
	}
	
	public File getFile() {
		return file;
	}

	public void setFile(File file) {
		this.file = file;
	}

	public Integer getRows() {
		return rows;
	}

	public void setRows(Integer rows) {
		this.rows = rows;
	}

	public Date getBeginProcess() {
		return beginProcess;
	}

	public void setBeginProcess(Date beginProcess) {
		this.beginProcess = beginProcess;
	}

	public Date getEndProcess() {
		return endProcess;
	}

	public void setEndProcess(Date endProcess) {
		this.endProcess = endProcess;
	}

	/**
	 * Both dates must be set first or this throws; e.g. a begin of 1,000 ms and an end of 4,500 ms
	 * give 3,500 ms.
	 */
	public Long calculateDuration() {
		return getEndProcess().getTime() - getBeginProcess().getTime();
	}

	public FileInformation buildFileInformation() {

		InputStream inputStream = null;
		try {
			// Requires setFile to have been called; a file that cannot be found becomes an
			// InvalidFileAccessException.
			inputStream = FileHelper.findInputStreamInPath(getFile().getAbsolutePath());
		} catch (FileNotFoundException e) {
			throw new InvalidFileAccessException(new StringBuilder("Cannot access to file at [").
					append(getFile().getAbsolutePath()).append("].").toString(), e);
		}
		String fileName = getFile().getName();
		// The content type is fixed to text/plain and spaces are dropped from the name; the length
		// passes through a String into an Integer, so it must fit in an int.
		FileInformation fileInformation = new ExportFileInformation("text/plain",
											StringHelper.replaceAll(fileName, " ", ""),
											inputStream,
											Integer.valueOf(String.valueOf(getFile().length())));
		return fileInformation;
	}
}
