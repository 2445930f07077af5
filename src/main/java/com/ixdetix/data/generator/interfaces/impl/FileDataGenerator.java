package com.ixdetix.data.generator.interfaces.impl;

import com.ixdetix.common.helpers.StringHelper;
import com.ixdetix.dao.generic.factory.DAOFactory;
import com.ixdetix.data.generator.exceptions.DataGeneratorException;
import com.ixdetix.data.generator.interfaces.DataGenerator;
import com.ixdetix.io.separator.ColumnSeparator;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Reads a whole text file into rows of fields and hands every row at once to the abstract
 * generateData. Fields are split on getColumnSeparator, which is a comma unless overridden.
 */
public abstract class FileDataGenerator implements DataGenerator {
	private static final long serialVersionUID = 4669673722778998329L;
	
	private String fullFilePath;
	
	public FileDataGenerator(String fileName, String filePath) {
		// A null name or path is treated as empty.
		String path = new StringBuilder(filePath != null ? filePath : "").append(fileName != null ? fileName : "").toString();
		
		this.fullFilePath = path;
	}
	
	public FileDataGenerator(String fileName) {
		this(fileName, System.getProperty("user.dir") + File.separator);
	}
	
	/**
	 * Parses the each data record of the data file line and generates the java object.
	 * @param collection The collection to append all new generated object.
	 * @param factory The factory to get all daos' necessaries to check constraint.
	 * @param rows The rows represented in columns and the value is each 
	 * field extract from the row.
	 */
	public abstract void generateData(Collection<Object> collection, DAOFactory factory, List<String[]> rows);

	/**
	 * Final, so subclasses customise only row handling. The whole file is held in memory before
	 * any row is processed.
	 */
	public final void generateData(Collection<Object> collection, DAOFactory factory) {
		FileReader fr = null;
		
		try {
			fr = new FileReader(this.buildFile());
			
			BufferedReader br = new BufferedReader(fr);
			
			List<String[]> rows = new ArrayList<String[]>();
			
			String row = null;
			
			// Every line becomes a row, including header and blank lines.
			while ((row = br.readLine()) != null) {
				String[] fields = this.separatesFields(row);
				
				rows.add(fields);
			}
			
			generateData(collection, factory, rows);
			
		} catch (FileNotFoundException e) {
			throw new DataGeneratorException(e);
		}  catch (IOException e) {
			throw new DataGeneratorException(e);
		} finally {
			// An IOException from close is thrown from finally and replaces any exception already
			// in flight.
			try {
				if(fr != null) {
					fr.close();
				}
			} catch (IOException e) {
				throw new DataGeneratorException("An error occurred closing file.", e);
			}
		}
	}
	
	/**
	 * Separates all data field of the current data row extract from the data file line.
	 * @param row The data row.
	 * @return The fields that represents the data field of the table.
	 */
	private String[] separatesFields(String row) {
		List<String> objects = StringHelper.split(row, this.getColumnSeparator().getValue());
		
		String[] rows = new String[objects.size()];
		
		int index = 0;
		for(String object : objects) {
			rows[index++] = object;
		}
		
		return rows;
	}
	
	/**
	 *  If the data file could not be built, the data generation is impossible. 
	 */
	private File buildFile() {
		File file = new File(this.getFullFilePath());
		
		if(file != null && file.isFile() && (!file.canRead() || !file.exists())) {
			throw new DataGeneratorException(new StringBuilder("File [").append(this.getFullFilePath()).append("] couldn't be accesed.").toString());
		}
		
		return file;
	}

	public String getFullFilePath() {
		return fullFilePath;
	}

	public void setFullFilePath(String fullFilePath) {
		this.fullFilePath = fullFilePath;
	}
	
	/**
	 * Override to read files with another separator.
	 */
	public ColumnSeparator getColumnSeparator() {
		return ColumnSeparator.COMMA;
	}
}
