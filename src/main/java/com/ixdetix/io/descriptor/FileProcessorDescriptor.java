/*
 * Base settings for processing a file: a name, a ProcessorLog created under that name, whether a
 * header row is present (true by default) and the column separator (comma unless given).
 * buildFileName joins the name and today's date, and the export subclass builds its output file
 * name from it.
 */
package com.ixdetix.io.descriptor;

import com.ixdetix.io.log.ProcessorLog;
import com.ixdetix.io.separator.ColumnSeparator;

import java.text.DateFormat;
import java.util.Date;

public class FileProcessorDescriptor {
	
	
	private String name;
	private ProcessorLog processorLog;
	private Boolean hasHeader;
	private ColumnSeparator columnSeparator;
	private static final String DEFAULT_NAME = "File Processor Descriptor";
	
	public FileProcessorDescriptor(){
		this(DEFAULT_NAME);
	}
	
	public FileProcessorDescriptor(String name){
		this.name = name;
		// The log takes the name given here; a later setName does not rename it.
		this.processorLog = new ProcessorLog(name);
		this.hasHeader = true;
		this.columnSeparator = ColumnSeparator.COMMA;
	}
	
	public FileProcessorDescriptor(String name, ColumnSeparator columnSeparator){
		this.name = name;
		this.processorLog = new ProcessorLog(name);
		this.hasHeader = true;
		this.columnSeparator = columnSeparator;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public ProcessorLog getProcessorLog() {
		return processorLog;
	}

	public void setProcessorLog(ProcessorLog processorLog) {
		this.processorLog = processorLog;
	}

	public Boolean getHasHeader() {
		return hasHeader;
	}

	public void setHasHeader(Boolean hasHeader) {
		this.hasHeader = hasHeader;
	}

	public ColumnSeparator getColumnSeparator() {
		return columnSeparator;
	}

	public void setColumnSeparator(ColumnSeparator columnSeparator) {
		this.columnSeparator = columnSeparator;
	}
	
	public String getColumnSeparatorValue() {
		return this.columnSeparator.getValue();
	}
	
	/**
	 * Uses the default locale's medium date format, so the result depends on locale and changes
	 * each day; two calls with the same name on the same day give the same string.
	 */
	public String buildFileName(){
		return getName() + "-" + DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date());
	}
}
