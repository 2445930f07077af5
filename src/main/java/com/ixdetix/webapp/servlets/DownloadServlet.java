/*
 * Turns a FileInformation built by a subclass into an HTTP file download. process runs
 * doCheckParameters, then the subclass's doProcess, then buildOutputStream. buildOutputStream sets
 * the cache, content type and attachment headers and copies the file's input stream to the
 * response. Any failure in that sequence is rethrown as NonBusinessException carrying the cause's
 * message, and BaseAngelServlet.doPost wraps it again. Request keys shared by the subclasses and
 * the default search parameter separator are defined here.
 */
package com.ixdetix.webapp.servlets;

import com.ixdetix.architecture.exceptions.NonBusinessException;
import com.ixdetix.common.helpers.StringHelper;
import com.ixdetix.common.keyValue.KeyValueResult;
import com.ixdetix.webapp.file.FileInformation;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

/**
 * Download file to output stream.
 * 
 */
public abstract class DownloadServlet extends BaseAngelServlet
{
	private static final Logger	LOGGER								= Logger.getLogger(DownloadServlet.class);
	private static final long	serialVersionUID					= 4401660661793903163L;

	protected static final String	HEADER_KEY_CACHE_CONTROL			= "Cache-Control";
	protected static final String	HEADER_KEY_CONTENT_DISPOSITION		= "Content-Disposition";
	protected static final String	CONTENT_TYPE_NAME					= HEADER_KEY_CACHE_CONTROL;
	protected static final String	HEADER_VALUE_MAX_AGE				= "max-age=86400";
	protected static final String	HEADER_VALUE_ATTACHMENT				= "attachment;filename=";
	/**
	 * Default separator for parsing search parameters when the request has no separatorParameters
	 * value.
	 */
	protected static final String	DEFAULT_SEPARATOR_PARAMETERS		= "*";
	protected static final String	REQ_PARAMETER_SEPARATOR_PARAMETERS	= "separatorParameters";
	protected static final String	RE_INITIALIZE_CONFIGURATION_PARAMETERS	= "reInitialize";

	/**
	 * Do necessary action to download a concrete file.
	 */
	protected abstract FileInformation doProcess(final KeyValueResult keyValueResult, final HttpServletRequest request, final HttpServletResponse response);

	/**
	 * Translate http request to output stream.
	 */
	@Override
	protected void process(final KeyValueResult keyValueResult, final HttpServletRequest request, final HttpServletResponse response)
	{
		try
		{
			LOGGER.info("Checking parameters to execute export process.");
			// doPost has already run this check. It runs again here before doProcess, so overrides
			// must give the same result when called twice.
			this.doCheckParameters(keyValueResult);

			LOGGER.info("Executing export process.");
			FileInformation downloadFileInformation = doProcess(keyValueResult, request, response);

			LOGGER.info("Building output stream to download export file.");
			buildOutputStream(downloadFileInformation, request, response);
		}
		catch (Throwable e)
		{
			StringBuilder errorCaused = new StringBuilder("Error occured during exporting process. It was caused by: ").append(e.getMessage());
			throw new NonBusinessException(errorCaused.toString(), e);
		}
	}

	/**
	 * Build output stream to download file.
	 */
	protected void buildOutputStream(final FileInformation downloadFileInformation, final HttpServletRequest request, final HttpServletResponse response)
	{
		String fullFileName = buildFileName(downloadFileInformation);
		// Spaces are removed from the name sent in the header. For example, "my file.csv" becomes
		// "myfile.csv".
		fullFileName = StringHelper.replaceAll(fullFileName, " ", "");

		String contentType = downloadFileInformation.getContentType();
		InputStream in = downloadFileInformation.getInputStream();
		int length = downloadFileInformation.getLength();

		// Build response properties
		response.setHeader(HEADER_KEY_CACHE_CONTROL, HEADER_VALUE_MAX_AGE);
		// Headers are set before the output stream is obtained and written to.
		response.setContentType(contentType);
		response.addHeader(HEADER_KEY_CONTENT_DISPOSITION, HEADER_VALUE_ATTACHMENT + fullFileName);

		// A length of zero or less is treated as unknown, and no Content-Length is set before
		// copying.
		if (length > 0)
		{
			response.setContentLength(length);
		}

		OutputStream out = null;

		try
		{
			out = response.getOutputStream();

			byte[] buf = new byte[1024];
			int count;
			int totalLength = 0;

			// Copies in 1024-byte chunks until read returns -1, and totalLength counts every byte
			// written.
			while ((count = in.read(buf)) >= 0)
			{
				out.write(buf, 0, count);
				totalLength += count;
			}

			response.setContentLength(totalLength);
			out.flush();
		}
		catch (IOException e)
		{
			throw new NonBusinessException("Error during building output stream.", e);
		}
		finally
		{
			try
			{
				// Both streams are closed whether or not copying succeeded. A failure while
				// closing is reported as its own NonBusinessException.
				if (in != null)
				{
					in.close();
				}
				if (out != null)
				{
					out.close();
				}
			}
			catch (IOException e)
			{
				throw new NonBusinessException("Error during closing input/output stream.", e);
			}
		}
	}

	/**
	 * Build file name.
	 */
	private String buildFileName(final FileInformation fileInformation)
	{
		// An empty name falls back to "attachment", so the Content-Disposition header always
		// carries a file name.
		return StringHelper.isEmpty(fileInformation.getFileName()) ? "attachment" : fileInformation.getFileName();
	}

	@Override
	protected void doCheckParameters(final KeyValueResult keyValueResult)
	{
		// Rejects a request with no parameters at all. Subclasses add their own key checks on top
		// of this.
		boolean ok = keyValueResult.hasResult();
		if (!ok)
		{
			String errorMessage = "Parameters are not added to request. ";
			throw new NonBusinessException(errorMessage);
		}
	}
}
