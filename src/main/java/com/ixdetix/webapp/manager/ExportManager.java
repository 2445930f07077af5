/*
 * Holds the names of a search strategy command, an export row command and an export file command,
 * plus a list of column names, and turns them into an exported file. The names are set through a
 * constructor or setters. validate then checks each name against its application registry and
 * requires at least one column. export finds the three commands in the same registries, runs the
 * search with the given parameters, and hands the found objects, both commands and the columns to
 * the exportFilesService bean. export does not call validate itself, so callers run validate
 * first, as DownloadExportFileServlet.doExport does.
 */
package com.ixdetix.webapp.manager;

import com.ixdetix.architecture.exceptions.NonBusinessException;
import com.ixdetix.architecture.flex.locator.ObjectLocator;
import com.ixdetix.common.helpers.StringHelper;
import com.ixdetix.common.keyValue.KeyValueResult;
import com.ixdetix.io.descriptor.ExportedFileDescriptor;
import com.ixdetix.io.processors.commands.exports.ExportFileProcessorCommand;
import com.ixdetix.io.processors.commands.exports.ExportRowProcessorCommand;
import com.ixdetix.webapp.application.ApplicationExportFileCommands;
import com.ixdetix.webapp.application.ApplicationExportRowCommands;
import com.ixdetix.webapp.application.ApplicationSearchStrategyCommands;
import com.ixdetix.webapp.search.SearchStrategyCommand;
import com.ixdetix.webapp.services.ExportFilesService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs an export process using the configured search strategy, export row and
 * export file commands.
 * 
 */
public class ExportManager implements Serializable
{
	/**
	 * Bean name used with ObjectLocator to fetch the ExportFilesService in export.
	 */
	private static final String	EXPORT_FILES_SERVICE		= "exportFilesService";
	private static final long	serialVersionUID			= -1956430045737929676L;

	private String				searchStrategyCommandName;
	private String				exportRowCommandName;
	private String				exportFileCommandName;
	/**
	 * This list is shared with callers of getColumnNames and setColumnNames. An empty list fails
	 * validate.
	 */
	private List<String>		columnNames;

	/**
	 * Constructor with essential parameters.
	 */
	public ExportManager(final String searchStrategyCommandName,
			             final String exportRowCommandName,
			             final String exportFileCommandName)
	{
		// Chaining to the default constructor creates the empty column list, so addColumnName
		// works without a prior setColumnNames.
		this();

		this.searchStrategyCommandName = searchStrategyCommandName;
		this.exportRowCommandName = exportRowCommandName;
		this.exportFileCommandName = exportFileCommandName;
	}

	/**
	 * Default constructor.
	 */
	public ExportManager()
	{
		super();

		// Starts empty, so validate fails until a column is added or a non-empty list is set.
		columnNames = new ArrayList<String>();
	}

	/**
	 * Get search strategy command name.
	 */
	public String getSearchStrategyCommandName()
	{
		return searchStrategyCommandName;
	}

	/**
	 * Set search strategy command name.
	 */
	public void setSearchStrategyCommandName(String searchStrategyCommandName)
	{
		this.searchStrategyCommandName = searchStrategyCommandName;
	}

	/**
	 * Get export row command name.
	 */
	public String getExportRowCommandName()
	{
		return exportRowCommandName;
	}

	/**
	 * Set export row command name.
	 */
	public void setExportRowCommandName(String exportRowCommandName)
	{
		this.exportRowCommandName = exportRowCommandName;
	}

	/**
	 * Get export file command name.
	 */
	public String getExportFileCommandName()
	{
		return exportFileCommandName;
	}

	/**
	 * Set export file command name.
	 */

	public void setExportFileCommandName(String exportFileCommandName)
	{
		this.exportFileCommandName = exportFileCommandName;
	}

	/**
	 * Get column names.
	 */
	public List<String> getColumnNames()
	{
		// Returns the stored list itself, so changes the caller makes change the columns this
		// manager exports.
		return columnNames;
	}

	/**
	 * Set column names.
	 */
	public void setColumnNames(List<String> columnNames)
	{
		// Replaces the list without copying it. Passing null makes addColumnName and validate
		// throw NullPointerException.
		this.columnNames = columnNames;
	}

	/**
	 * Add column to column names.
	 */
	public void addColumnName(String columnName)
	{
		// Appends to whatever list is current, including one given to setColumnNames, so that list
		// must accept additions.
		this.getColumnNames().add(columnName);
	}

	/**
	 * Validate if all commands to execute export process are correct.
	 */
	public void validate() throws NonBusinessException
	{
		Boolean containsFileCommand = ApplicationExportFileCommands.createInstance().containsExportFileCommand(getExportFileCommandName());
		Boolean containsRowCommand = ApplicationExportRowCommands.createInstance().containsExportRowCommand(getExportRowCommandName());
		Boolean containsSearchStrategyCommand = ApplicationSearchStrategyCommands.createInstance().containsSearchStrategyCommand(getSearchStrategyCommandName());
		// All four checks are computed before the test so the message can report each result. For
		// example, three known commands with no columns still fail.
		Boolean hasColumnNames = this.getColumnNames().size() > 0;

		if (!(containsFileCommand && containsRowCommand && containsSearchStrategyCommand && hasColumnNames))
		{
			StringBuilder errorMessage = new StringBuilder("Commands necesaries for export process are not present: ");
			errorMessage.append("Export row command name: ").append(getExportRowCommandName()).append(" - ");
			errorMessage.append("Found ").append(containsRowCommand.toString());

			errorMessage.append("Export file command name: ").append(getExportFileCommandName()).append(" - ");
			errorMessage.append("Found ").append(containsFileCommand.toString());

			errorMessage.append("Search strategy command name: ").append(getSearchStrategyCommandName()).append(" - ");
			errorMessage.append("Found ").append(containsSearchStrategyCommand.toString());

			// Columns are joined with commas. The message always lists every name with its found
			// flag, not only the failing ones.
			errorMessage.append("Column names: ").append(StringHelper.convertToPlainString(getColumnNames().toArray(), ","));
			throw new NonBusinessException(errorMessage.toString());
		}
	}

	/**
	 * Do export process with all previous parameters setted.
	 */
	public ExportedFileDescriptor export(final KeyValueResult searchParameters)
	{
		ExportFileProcessorCommand fileProcessorCommand = ApplicationExportFileCommands.createInstance().findExportFileCommand(getExportFileCommandName());
		ExportRowProcessorCommand rowProcessorCommand = ApplicationExportRowCommands.createInstance().findExportRowCommand(getExportRowCommandName());
		SearchStrategyCommand searchStrategyCommand = ApplicationSearchStrategyCommands.createInstance().findSearchStrategyCommand(getSearchStrategyCommandName());
		// Only the search strategy decides, from the given parameters, which objects are exported.
		// Its list goes unchanged to the service.
		List<?> objectsToExport = searchStrategyCommand.findObjectToExport(searchParameters);

		// The service is looked up by bean name on each call and is not stored in a field.
		ExportFilesService exportFilesService = ObjectLocator.getBeanByName(EXPORT_FILES_SERVICE);
		return exportFilesService.doExportFile(objectsToExport, fileProcessorCommand, rowProcessorCommand, getColumnNames());
	}
}
