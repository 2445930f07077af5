/*
 * Contract for running a whole transformation from an input stream, optionally limited to given
 * pages, and returning a descriptor of the exported file.
 */
package com.ixdetix.io.processors.runners.transformers;

import com.ixdetix.io.descriptor.ExportedFileDescriptor;
import com.ixdetix.io.exceptions.InvalidRowDataException;

import java.io.InputStream;

public interface TransformerProcessorRunner {
	
	ExportedFileDescriptor runProcess(InputStream inputStream, Integer... pages) throws InvalidRowDataException;
	
}
