/*
 * Standalone multipart upload servlet built directly on HttpServlet. doPost ensures a staging
 * directory exists, parses the request with Commons FileUpload, selects the last part that is not
 * a form field and loads its content, and GET is forwarded to doPost. It also carries the same
 * three-key parameter check as UploadEmailAttachmentServlet, which throws NonBusinessException
 * listing whether fileProcessorName, rowProcessorName and searchStrategyName are present.
 */
package com.ixdetix.webapp.servlets;

import com.ixdetix.architecture.exceptions.NonBusinessException;
import com.ixdetix.common.keyValue.KeyValueResult;
import com.ixdetix.io.descriptor.ExportedFileDescriptor;

import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileItemFactory;
import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.apache.commons.io.FileUtils;

public class UploadFileServlet extends HttpServlet {

	protected static final String HEADER_KEY_CACHE_CONTROL = "Cache-Control";

	protected static final String HEADER_KEY_CONTENT_DISPOSITION = "Content-Disposition";

	protected static final String CONTENT_TYPE_NAME = "Cache-Control";

	protected static final String HEADER_VALUE_MAX_AGE = "max-age=86400";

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
	protected void doGet(HttpServletRequest req, HttpServletResponse res)
			throws IOException {

		// Forwards GET to the POST handler so both request methods parse the upload the same way.
		doPost(req, res);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * javax.servlet.http.HttpServlet#doPost(javax.servlet.http.HttpServletRequest
	 * , javax.servlet.http.HttpServletResponse)
	 */
	@Override
	protected void doPost(HttpServletRequest req, HttpServletResponse res) {

		// Relative path, resolved against the process working directory; large parts are spooled
		// here.
		File repository = new File("..\\");

		if (!repository.exists()) {

			try {
				// forceMkdir also creates missing parents; an IOException is wrapped unchecked
				// because doPost declares none.
				FileUtils.forceMkdir(repository);
			} catch (IOException e) {

				throw new NonBusinessException(e);
			}
		}

		// Parts up to the 1024000-byte threshold stay in memory; larger ones are written as
		// temporary files into the repository directory.
		FileItemFactory factory = new DiskFileItemFactory(1024000, repository);

		ServletFileUpload servletFileUpload = new ServletFileUpload(factory);

		List<FileItem> filesItems = null;
		try {
			// Reads and splits the whole multipart body; a malformed or non-multipart request
			// surfaces as FileUploadException, rethrown unchecked.
			filesItems = servletFileUpload.parseRequest(req);
		} catch (FileUploadException fileUploadException) {

			throw new NonBusinessException(fileUploadException);
		}

		FileItem fileItem = null;

		// Later file parts overwrite earlier ones, so with two uploaded files only the second is
		// kept, and form fields are skipped. At least one file part is expected, otherwise
		// fileItem stays null.
		for (FileItem fi : filesItems) {
			if (!fi.isFormField()) {

				fileItem = fi;
			}
		}

		// get returns the complete content as bytes, reading it back from the temporary file when
		// the part was spooled to disk.
		fileItem.get();
	}

	/**
	 * Tenemos que buscar en los parameters respectivos aquellos que son
	 * correspondientes al FileProcessor, SearchStrategy y RowProccessor
	 */
	protected void doCheckParameters(KeyValueResult keyValueResult) {

		boolean containsParameterFileProcessorName = keyValueResult
				.containsResultFor(REQ_PARAMETER_FILE_PROCESSOR_NAME);

		boolean containsParameterRowProcessorName = keyValueResult
				.containsResultFor(REQ_PARAMETER_ROW_PROCESSOR_NAME);

		boolean containsParameterSearchStrategyName = keyValueResult
				.containsResultFor(REQ_PARAMETER_SEARCH_STRATEGY_NAME);

		// The check fails if any of the three keys is absent, and the message reports each name
		// with its presence flag.
		if ((!containsParameterFileProcessorName)
				|| (!containsParameterRowProcessorName)
				|| (!containsParameterSearchStrategyName)) {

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
