/*
 * Exposes ExportManager over HTTP. The request names the file command, the row command and the
 * search strategy, lists column names with their own separator, and may carry search parameters
 * with an optional separator. doCheckParameters applies the base check and then requires the five
 * naming keys. doProcess parses the values, runs doExport, and returns the exported file's
 * FileInformation for DownloadServlet to stream. Because doExport is protected, subclasses can
 * change how the manager is configured and keep the same request parsing.
 */
package com.ixdetix.webapp.servlets;

import com.ixdetix.architecture.exceptions.NonBusinessException;
import com.ixdetix.common.helpers.StringHelper;
import com.ixdetix.common.keyValue.KeyValueResult;
import com.ixdetix.io.descriptor.ExportedFileDescriptor;
import com.ixdetix.webapp.file.FileInformation;
import com.ixdetix.webapp.keyValue.SearchParametersKeyValueResult;
import com.ixdetix.webapp.manager.ExportManager;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Builds a servlet encargated to execute an export process with user
 * parameters. Basically is a common class that allows user to do an export
 * process as simple as possible.
 * 
 */
public class DownloadExportFileServlet extends DownloadServlet
{
	protected static final String	REQ_PARAMETER_FILE_PROCESSOR_NAME	= "exportFileCommandName";
	protected static final String	REQ_PARAMETER_SEARCH_STRATEGY_NAME	= "searchStrategyName";
	protected static final String	REQ_PARAMETER_ROW_PROCESSOR_NAME	= "exportRowCommandName";
	/**
	 * Optional key. When it is absent, the search runs on an empty parameter string.
	 */
	protected static final String	REQ_PARAMETER_PARAMETERS_NAME		= "searchParameters";
	protected static final String	REQ_PARAMETER_COLUMN_NAMES			= "columnNames";
	/**
	 * Separator used to split the columnNames value. It is required and has no default.
	 */
	protected static final String	REQ_PARAMETER_COLUMN_NAMES_SEPARATOR = "columnNamesSeparator";

	protected static final long		serialVersionUID                    = -7427467996390884097L;

	/**
	 * Allows application child classes to do export process. Basically builds
	 * and export manager to do export process.
	 */
	@Override
	protected FileInformation doProcess(final KeyValueResult keyValueResult, final HttpServletRequest request, final HttpServletResponse response)
	{
		// The five keys read here are required by doCheckParameters, which runs before doProcess.
		String searchStrategyName = keyValueResult.getResultFor(REQ_PARAMETER_SEARCH_STRATEGY_NAME).toString();
		String exportRowProcessorName = keyValueResult.getResultFor(REQ_PARAMETER_ROW_PROCESSOR_NAME).toString();
		String exportFileProcessorName = keyValueResult.getResultFor(REQ_PARAMETER_FILE_PROCESSOR_NAME).toString();
		String columnNamesString = keyValueResult.getResultFor(REQ_PARAMETER_COLUMN_NAMES).toString();
		String columnNamesSeparator = keyValueResult.getResultFor(REQ_PARAMETER_COLUMN_NAMES_SEPARATOR).toString();
		Object parametersObject = keyValueResult.getResultFor(REQ_PARAMETER_PARAMETERS_NAME);
		String parameters = "";
		
		// A missing searchParameters value becomes an empty string, not null, before parsing.
		if (parametersObject != null) {
		
		  	parameters = parametersObject.toString();
		}
		
		// Search parameters use their own separator, defaulting to DEFAULT_SEPARATOR_PARAMETERS
		// and independent of the column separator.
		String separatorParameters = DEFAULT_SEPARATOR_PARAMETERS;
		if (keyValueResult.containsResultFor(REQ_PARAMETER_SEPARATOR_PARAMETERS)) {
			separatorParameters = keyValueResult.getResultFor(REQ_PARAMETER_SEPARATOR_PARAMETERS).toString();
		}
		KeyValueResult searchParameters = new SearchParametersKeyValueResult(parameters, separatorParameters);
		// The column list comes from splitting the columnNames value on columnNamesSeparator. For
		// example, columnNames=id|name with separator | is split at the bar.
		List<String> columnNames = StringHelper.split(columnNamesString, columnNamesSeparator);

		ExportedFileDescriptor exportedFileDescriptor = doExport(exportFileProcessorName, exportRowProcessorName, searchStrategyName, columnNames, searchParameters);
		FileInformation fileInformation = exportedFileDescriptor.buildFileInformation();

		// A name containing a space is rejected here, before DownloadServlet would strip its
		// spaces. For example, "sales report.csv" throws instead of downloading as
		// "salesreport.csv".
		if (StringHelper.containsAtLeast(fileInformation.getFileName(), " ")) {
		
		  throw new NonBusinessException(new StringBuilder("File name [").append(fileInformation.getFileName()).append("] to download [export] cannot have spaces.").toString());
		}

		return fileInformation;
	}

	/**
	 * Do export process.
	 */
	protected ExportedFileDescriptor doExport(final String exportFileProcessorName,
	                                          final String exportRowProcessorName,
			                                  final String searchStrategyName,
			                                  final List<String> columnNames,
			                                  final KeyValueResult searchParameters)
	{
		// A new manager is built on each call, so no export settings are shared between requests.
		ExportManager exportManager = new ExportManager();
		
		exportManager.setExportFileCommandName(exportFileProcessorName);
		exportManager.setExportRowCommandName(exportRowProcessorName);
		exportManager.setSearchStrategyCommandName(searchStrategyName);
		exportManager.setColumnNames(columnNames);
		// Validation runs before export, so an unknown command name or an empty column list fails
		// with NonBusinessException before any search runs.
		exportManager.validate();

		return exportManager.export(searchParameters);
	}

	/**
	 * Check/validate every import/export process.
	 */
	@Override
	protected void doCheckParameters(final KeyValueResult keyValueResult)
	{
		// Runs DownloadServlet's check that the request has any parameters before checking the
		// individual keys.
		super.doCheckParameters(keyValueResult);

		boolean containsParameterFileProcessorName = keyValueResult.containsResultFor(REQ_PARAMETER_FILE_PROCESSOR_NAME);
		boolean containsParameterRowProcessorName = keyValueResult.containsResultFor(REQ_PARAMETER_ROW_PROCESSOR_NAME);
		boolean containsParameterSearchStrategyName = keyValueResult.containsResultFor(REQ_PARAMETER_SEARCH_STRATEGY_NAME);
		boolean containsParameterColumnNames = keyValueResult.containsResultFor(REQ_PARAMETER_COLUMN_NAMES);
		boolean containsParameterColumnNamesSeparator = keyValueResult.containsResultFor(REQ_PARAMETER_COLUMN_NAMES_SEPARATOR);

		// All five flags are reported together, so a single failure lists every key with its
		// included flag.
		if (!(containsParameterFileProcessorName && containsParameterRowProcessorName && containsParameterSearchStrategyName && containsParameterColumnNames && containsParameterColumnNamesSeparator))
		{
			StringBuilder errorMessage = new StringBuilder("Export process needs to be executed some parameters which are not present: ");

			errorMessage.append("Parameter Name: ").append(REQ_PARAMETER_FILE_PROCESSOR_NAME).append(" Included: ").append(containsParameterFileProcessorName);
			errorMessage.append("Parameter Name: ").append(REQ_PARAMETER_ROW_PROCESSOR_NAME).append(" Included: ").append(containsParameterRowProcessorName);
			errorMessage.append("Parameter Name: ").append(REQ_PARAMETER_SEARCH_STRATEGY_NAME).append(" Included: ").append(containsParameterSearchStrategyName);
			errorMessage.append("Parameter Name: ").append(REQ_PARAMETER_COLUMN_NAMES).append(" Included: ").append(containsParameterColumnNames);
			errorMessage.append("Parameter Name: ").append(REQ_PARAMETER_COLUMN_NAMES_SEPARATOR).append(" Included: ").append(containsParameterColumnNamesSeparator);

			throw new NonBusinessException(errorMessage.toString());
		}
	}
}
