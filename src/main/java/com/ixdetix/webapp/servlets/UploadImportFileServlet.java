/*
 * Import upload servlet. After UploadServlet has parsed the request and chosen the file part,
 * doProcess hands that part to a new ImportManager configured with the userGeneratorName
 * parameter. doCheckParameters extends the inherited check by requiring that parameter, throwing
 * NonBusinessException when it is missing.
 */
package com.ixdetix.webapp.servlets;

import com.ixdetix.architecture.exceptions.NonBusinessException;
import com.ixdetix.common.keyValue.KeyValueResult;
import com.ixdetix.webapp.manager.ImportManager;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.log4j.Logger;

public class UploadImportFileServlet extends UploadServlet {

    private static final long serialVersionUID = -7427467996390884097L;

    private static Logger LOGGER = Logger.getLogger(UploadImportFileServlet.class);

    protected static final String REQ_USER_GENERATOR_NAME_PARAMETER = "userGeneratorName";

    protected static final String COLUMN_NAME_ALIAS_SEPARATOR = ",";

    /*
     * (non-Javadoc)
     * 
     * @see com.ixdetix.webapp.servlets.UploadServlet#doProcess(org.apache.commons.
     * fileupload.FileItem, com.ixdetix.common.keyValue.KeyValueResult,
     * javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
     */
    @Override
    protected void doProcess(FileItem fileItem, KeyValueResult keyValueResult,
	    HttpServletRequest req, HttpServletResponse res) {

	LOGGER.info(new StringBuilder("Processing upload import file [")
		.append(fileItem.getName()).append("].").toString());

	// Assumes the key is present, which doCheckParameters requires; toString converts whatever
	// object the KeyValueResult holds.
	String userGeneratorName = keyValueResult
		.getResultFor(REQ_USER_GENERATOR_NAME_PARAMETER).toString();

	// A fresh manager per request, so no import state carries over between uploads.
	ImportManager importManager = new ImportManager();

	importManager.setUserGeneratorName(userGeneratorName);

	importManager.validate();

	importManager.doImport(fileItem);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ixdetix.webapp.servlets.UploadServlet#doCheckParameters(com.ixdetix.
     * common.keyValue.KeyValueResult)
     */
    @Override
    protected void doCheckParameters(KeyValueResult keyValueResult) {

	// Runs the parent checks first so any requirement added there still applies before the
	// generator-name check.
	super.doCheckParameters(keyValueResult);

	boolean containsUserGeneratorName = keyValueResult
		.containsResultFor(REQ_USER_GENERATOR_NAME_PARAMETER);

	// Only this one key is required here; the message lists it with its false flag, followed by a
	// period and a newline.
	if (!containsUserGeneratorName) {

	    String errorMessage = new StringBuilder(
		    "Export process needs to be executed some parameters which are not present: \n")
		    .append("Parameter Name: ").append(REQ_USER_GENERATOR_NAME_PARAMETER)
		    .append(" Included: ").append(containsUserGeneratorName).append(".\n")
		    .toString();

	    throw new NonBusinessException(errorMessage);
	}
    }
}
