/*
 * Base for generators that load objects through an import runner. Subclasses supply the input
 * stream and the runner. generateData prepares the stream first, then the runner, runs the runner
 * over the pages and appends the returned entities to the caller's collection. Any exception
 * during these steps is rethrown as DataGeneratorException. The pages array is shared by
 * generateData and the log text built by getStringPages.
 */
package com.ixdetix.data.generator.interfaces.impl;

import com.ixdetix.dao.generic.factory.DAOFactory;
import com.ixdetix.data.generator.exceptions.DataGeneratorException;
import com.ixdetix.data.generator.interfaces.DataGenerator;
import com.ixdetix.io.exceptions.InvalidRowDataException;
import com.ixdetix.io.processors.runners.imports.ImportProcessorRunner;

import java.io.InputStream;
import java.util.Collection;
import java.util.List;

import org.apache.log4j.Logger;

public abstract class ImportFileDataGenerator implements DataGenerator {

	private static final long serialVersionUID = 7116397445717602280L;
	
	private static final Logger LOGGER = Logger.getLogger(ImportFileDataGenerator.class);
	
	/**
	 * Page numbers passed to the runner; null when set by the no-argument constructor.
	 */
	private Integer[] pages;
	
	public ImportFileDataGenerator() { }
	
	public ImportFileDataGenerator(Integer... pages) {
		this.pages = pages;
	}

	@Override
	public void generateData(Collection<Object> collection, DAOFactory factory) {
		try {
			LOGGER.info("Preparing input stream.");
			
			InputStream inputStream = prepareInputStream();
			
			LOGGER.info("Preparing import file processor runner.");
			
			ImportProcessorRunner importFileProcessorRunner = prepareImportFileProcessorRunner();
			
			LOGGER.info(new StringBuilder("Begin run process for [").append(getStringPages()).append("] pages.").toString());
			
			List<Object> entities = importFileProcessorRunner.runProcess(inputStream, getPages());
			
			LOGGER.info(new StringBuilder("End run process. It process [").append(entities.size()).append("] entities.").toString());
			
			collection.addAll(entities);
		
		} catch (InvalidRowDataException e) {
			throw new DataGeneratorException("An unexpected error ocurred running import process.", e);
		} catch (Exception e) {
			throw new DataGeneratorException("An unexpected error ocurred running import process.", e);
		}
	}
	
	public abstract ImportProcessorRunner prepareImportFileProcessorRunner();
	
	public abstract InputStream prepareInputStream();
	
	/**
	 * Joins pages for logging: a separator follows each page whose value differs from the last
	 * page's, so [1, 2, 3] gives "1, 2, 3". Null gives "0", and an empty array gives "".
	 */
	protected String getStringPages() {
		String result = "";
		
		if(getPages() != null) {
			for(Integer page : getPages()) {
				if(page.equals(getPages()[getPages().length - 1])) {
					result = result.concat(page.toString());
				} else {
					result = result.concat(page.toString()).concat(", ");
				}
			}
		} else {
			result = "0";
		}
		
		return result;
	}
	
	public Integer[] getPages() {
		return pages;
	}

	public void setPages(Integer[] pages) {
		this.pages = pages;
	}

	/**
	 * Returns the runtime subclass, so each concrete generator is matched by its own class.
	 */
	@Override
	public Class<?> thisDataGeneratorClass() {
		return this.getClass();
	}
}
