/*
 * Export variant of the file processor descriptor that creates the output file for an export. It
 * derives a file name from the inherited name-plus-date, records the created File on the given
 * ExportedFileDescriptor and returns a stream writing to it. Failures to create or open the file
 * surface as InvalidFileAccessException.
 */
package com.ixdetix.io.descriptor;

import com.ixdetix.common.helpers.StringHelper;
import com.ixdetix.io.exceptions.InvalidFileAccessException;
import com.ixdetix.io.separator.ColumnSeparator;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.log4j.Logger;

public class ExportFileProcessorDescriptor extends FileProcessorDescriptor{
	
	
	//---------------------- LOGGER ----------------------
		private static final Logger LOGGER = Logger.getLogger(ExportFileProcessorDescriptor.class);

		public ExportFileProcessorDescriptor(String name, ColumnSeparator columnSeparator){
			super(name, columnSeparator);	
		}
		
		public ExportFileProcessorDescriptor(String name){
			super(name);	
		}
		
		public OutputStream createOutputStream(ExportedFileDescriptor exportedFileDescriptor, String extension){

			// Example: name "Sales Report" with extension ".csv" becomes "SalesReport-" plus the
			// locale's medium date plus ".csv"; slashes turn into dashes so a date format with
			// slashes cannot add directories, and the relative name resolves against the working
			// directory.
			String fileName = super.buildFileName() + extension;
			fileName = StringHelper.replaceAll(fileName, "/", "-");
			fileName = StringHelper.replaceAll(fileName, " ", "");
			LOGGER.info(new StringBuilder("Creating output stream for file name [").append(fileName).append("].").toString());	
			
			File file = new File(fileName);
			OutputStream fileOutputStream = null;
			try {
				// createNewFile leaves an existing file in place, and the FileOutputStream opened
				// next truncates it, so a second export with the same name on the same day
				// overwrites the first.
				file.createNewFile();
				exportedFileDescriptor.setFile(file);
				fileOutputStream = new FileOutputStream(file);
			} catch (FileNotFoundException e) {
				throw new InvalidFileAccessException(new StringBuilder("File [").append(file.getAbsolutePath()).append("] not found because: ").toString(), e);
			} catch (IOException e) {
				throw new InvalidFileAccessException(new StringBuilder("Could NOT create file with name [").append(file.getName()).append("] because: ").toString(), e);
			}
			return fileOutputStream;
		}
}
