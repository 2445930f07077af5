/*
 * Imports uploaded files by running a user data generator over each file's content. The generator
 * is chosen by name from the application's user generator registry. validate checks that the name
 * is registered. doImport opens the file's input stream, builds a DataGeneratorRunner from that
 * stream and the generator class, and runs it through the dataGeneratorService bean. The
 * collection overload imports files one at a time, in iteration order.
 */
package com.ixdetix.webapp.manager;

import com.ixdetix.architecture.exceptions.NonBusinessException;
import com.ixdetix.architecture.flex.locator.ObjectLocator;
import com.ixdetix.architecture.services.DataGeneratorService;
import com.ixdetix.data.generator.base.DataGeneratorRunner;
import com.ixdetix.data.generator.builders.impl.DataUserGeneratorBuilder;
import com.ixdetix.webapp.application.ApplicationUserGenerators;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.Collection;

import org.apache.commons.fileupload.FileItem;

/**
 * Importing process using a data generator. Basically it uses a user
 * generator to create an import process.
 * 
 */
public class ImportManager implements Serializable
{
	private static final String	DATA_GENERATOR_SERVICE	= "dataGeneratorService";
	private static final long	serialVersionUID		= -1956430045737929676L;
	/**
	 * Key into ApplicationUserGenerators. It stays null until the constructor or setter sets it.
	 */
	private String				userGeneratorName;

	/**
	 * Set basic parameters to do import process.
	 */
	public ImportManager(final String userGeneratorName)
	{
		this();

		setUserGeneratorName(userGeneratorName);
	}

	/**
	 * Default constructor.
	 */
	public ImportManager()
	{
		super();
	}

	/**
	 * Validate import parameters.
	 */
	public void validate() throws NonBusinessException
	{
		Boolean containsUserGenerator = ApplicationUserGenerators.createInstance().containsUserGenerator(getUserGeneratorName());

		if (!containsUserGenerator)
		{
			StringBuilder errorMessage = new StringBuilder("Commands needs for export process are not present: User generator name: [");
			errorMessage.append(getUserGeneratorName()).append("] - Found [").append(containsUserGenerator.toString()).append("]\n");

			throw new NonBusinessException(errorMessage.toString());
		}
	}

	/**
	 * Do import for a file.
	 */
	public void doImport(final FileItem fileItem)
	{
		InputStream inputStream;

		try
		{
			// The stream is opened first, so an unreadable upload fails before any generator is
			// resolved or run.
			inputStream = fileItem.getInputStream();
		}
		catch (IOException e)
		{
			// The IOException is rewrapped with the uploaded file's name, so the failure
			// identifies the file.
			throw new NonBusinessException(new StringBuilder("Uploaded file item [").append(fileItem.getName()).append("] couldn't open.").toString(), e);
		}

		Class<?> userGeneratorClass = ApplicationUserGenerators.createInstance().findUserGenerator(getUserGeneratorName());
		DataUserGeneratorBuilder builder = new DataUserGeneratorBuilder();

		// The stream and the generator class must both be set on the builder before
		// buildDataGeneratorRunner builds the runner from them.
		builder.setCurrentInputStream(inputStream);
		builder.addDataGeneratorClass(userGeneratorClass);

		DataGeneratorRunner runner = builder.buildDataGeneratorRunner();

		DataGeneratorService dataGeneratorService = ObjectLocator.getBeanByName(DATA_GENERATOR_SERVICE);

		dataGeneratorService.runGenerator(runner);
	}

	/**
	 * Do import for a group of items.
	 */
	public void doImport(final Collection<FileItem> filesItems)
	{
		for (FileItem fileItem : filesItems)
		{
			// An exception from one file stops the loop, so later files in the collection are not
			// imported.
			doImport(fileItem);
		}
	}

	/**
	 * Get user generator name.
	 */
	public String getUserGeneratorName()
	{
		return userGeneratorName;
	}

	/**
	 * Set user generator name.
	 */
	public void setUserGeneratorName(String userGeneratorName)
	{
		this.userGeneratorName = userGeneratorName;
	}
}
