/*
 * Upload servlet that refuses to go on unless the request's KeyValueResult holds
 * fileProcessorName, rowProcessorName and searchStrategyName, replacing the empty parameter check
 * inherited from UploadServlet. GET requests are forwarded to doPost so both methods follow the
 * same inherited handling. File parsing is left to UploadServlet, which passes the last uploaded
 * file part to doProcess.
 */
package com.ixdetix.webapp.servlets;

import com.ixdetix.architecture.exceptions.NonBusinessException;
import com.ixdetix.common.keyValue.KeyValueResult;
import com.ixdetix.io.descriptor.ExportedFileDescriptor;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;

public class UploadEmailAttachmentServlet extends UploadServlet {

	protected static final String HEADER_KEY_CACHE_CONTROL = "Cache-Control";

	protected static final String HEADER_KEY_CONTENT_DISPOSITION = "Content-Disposition";

	protected static final String CONTENT_TYPE_NAME = "Cache-Control";

	/**
	 * One day, 86400 seconds, as a Cache-Control max-age value.
	 */
	protected static final String HEADER_VALUE_MAX_AGE = "max-age=86400";

	/**
	 * Ends at the equals sign, so a file name appended directly completes the header value.
	 */
	protected static final String HEADER_VALUE_ATTACHMENT = "attachment;filename=";

	protected static final String REQ_PARAMETER_FILE_PROCESSOR_NAME = "fileProcessorName";

	protected static final String REQ_PARAMETER_SEARCH_STRATEGY_NAME = "searchStrategyName";

	protected static final String REQ_PARAMETER_ROW_PROCESSOR_NAME = "rowProcessorName";

	protected static final String REQ_PARAMETER_SEPARATOR_PARAMETERS = "separatorParameters";

	protected static final String REQ_PARAMETER_PARAMETERS_NAME = "searchParameters";

	protected static final String DEFAULT_SEPARATOR_PARAMETERS = "*";

	private static final long serialVersionUID = -7427467996390884097L;

	/**
	 * Sobreescribimos y hacemos que cualquier doGET invoque al doPost
	 */
	@Override
	protected void doGet(HttpServletRequest req, HttpServletResponse res)
			throws IOException {

		// Routes GET through the POST handling, so a GET carrying the same data is processed
		// identically.
		doPost(req, res);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ixdetix.webapp.servlets.UploadServlet#doProcess(org.apache.commons.
	 * fileupload.FileItem, com.ixdetix.common.keyValue.KeyValueResult,
	 * javax.servlet.http.HttpServletRequest,
	 * javax.servlet.http.HttpServletResponse)
	 */
	@Override
	protected void doProcess(FileItem fileItem, KeyValueResult keyValueResult,
			HttpServletRequest req, HttpServletResponse res) {
	}

	/**
	 * Tenemos que buscar en los parameters respectivos aquellos que son
	 * correspondientes al FileProcessor, SearchStrategy y RowProccessor
	 * 
	 * @see com.ixdetix.webapp.servlets.UploadServlet#doCheckParameters(KeyValueResult)
	 */
	@Override
	protected void doCheckParameters(KeyValueResult keyValueResult) {

		// Each flag records only whether the key is present; the values are not inspected here.
		boolean containsParameterFileProcessorName = keyValueResult
				.containsResultFor(REQ_PARAMETER_FILE_PROCESSOR_NAME);

		boolean containsParameterRowProcessorName = keyValueResult
				.containsResultFor(REQ_PARAMETER_ROW_PROCESSOR_NAME);

		boolean containsParameterSearchStrategyName = keyValueResult
				.containsResultFor(REQ_PARAMETER_SEARCH_STRATEGY_NAME);

		// Any single missing key fails the whole check; for example, with only searchStrategyName
		// absent, the first two entries report true and the last reports false.
		if ((!containsParameterFileProcessorName)
				|| (!containsParameterRowProcessorName)
				|| (!containsParameterSearchStrategyName)) {

			// The entries are appended back to back, each as a name plus its Included flag, so the
			// message shows all three states at once rather than only the missing one.
			String errorMessage = new StringBuilder(
					"Parameters necesary for export process are not present: ")
					.append("Parameter Name: ")
					.append(REQ_PARAMETER_FILE_PROCESSOR_NAME)
					.append(" Included: ").append(containsParameterFileProcessorName)
					.append("Parameter Name: ")
					.append(REQ_PARAMETER_ROW_PROCESSOR_NAME)
					.append(" Included: ").append(containsParameterRowProcessorName)
					.append("Parameter Name: ")
					.append(REQ_PARAMETER_SEARCH_STRATEGY_NAME)
					.append(" Included: ")
					.append(containsParameterSearchStrategyName).toString();

			// Unchecked, so it leaves the method without needing a throws clause.
			throw new NonBusinessException(errorMessage);
		}
	}

	/**
	 * 
	 * Preparamos la salida del archivo cargado.
	 * 
	 * @param exportedFileDescriptor
	 * @param request
	 * @param response
	 */
	protected void createOutputForResponse(
			ExportedFileDescriptor exportedFileDescriptor,
			HttpServletRequest request, HttpServletResponse response) {
	}
}
