/*
 * Base for upload servlets. process builds a staging directory, parses the multipart request into
 * FileItems that spill into that directory when large, selects the last non-form-field part, and
 * passes it to the abstract doProcess along with the parameters, request and response. The staging
 * directory is the relative path "..\\" unless UPLOAD_TEMP_DIRECTORY names a subdirectory, which
 * must resolve inside that base. Subclasses supply doProcess and may extend the empty
 * doCheckParameters.
 */
package com.ixdetix.webapp.servlets;

import com.ixdetix.architecture.exceptions.NonBusinessException;
import com.ixdetix.common.keyValue.KeyValueResult;

import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileItemFactory;
import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;

/**
 * 
 * This is a simple upload to server servlet. Override doProcess method to do
 * anything with a big file
 * 
 * 
 * <b>IMPORTANT:</b>
 * The input parameters comes in {@link KeyValueResult} Object
 * 
 */
public abstract class UploadServlet extends BaseAngelServlet {

    protected static final String DEFAULT_SEPARATOR_PARAMETERS = "*";

    private static final long serialVersionUID = -7427467996390884097L;

    private static final Logger LOGGER = Logger.getLogger(UploadServlet.class);

    /**
     * <code>doProcess</code>
     * 
     * @param fileItem
     * @param keyValueResult
     * @param req
     * @param res
     */
    protected abstract void doProcess(FileItem fileItem, KeyValueResult keyValueResult,
	    HttpServletRequest req, HttpServletResponse res);

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ixdetix.webapp.servlets.BaseAngelServlet#process(com.ixdetix.common.keyValue
     * .KeyValueResult, javax.servlet.http.HttpServletRequest,
     * javax.servlet.http.HttpServletResponse)
     */
    @Override
    protected void process(KeyValueResult keyValueResult, HttpServletRequest req,
	    HttpServletResponse res) {

	LOGGER.info("Building temporary directory.");

	// The directory must exist before parsing, because the upload factory writes oversized parts
	// into it.
	File temporaryDirectory = buildTemporaryDirectory(keyValueResult);

	LOGGER.info("Getting files items to upload.");

	List<FileItem> fileItems = getFilesItems(temporaryDirectory, req);

	LOGGER.info(new StringBuilder("Processing files items [").append(fileItems.size())
		.append("].").toString());

	doProcessFilesItems(fileItems, keyValueResult, req, res);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ixdetix.webapp.servlets.BaseAngelServlet#doCheckParameters(com.ixdetix.common
     * .keyValue.KeyValueResult)
     */
    @Override
    protected void doCheckParameters(KeyValueResult keyValueResult) {}

    /**
     * <code>doProcessFilesItems</code>
     * 
     * Processes the last item that is not a form field.
     * 
     * @param fileItems
     * @param keyValueResult
     * @param req
     * @param res
     */
    protected void doProcessFilesItems(List<FileItem> fileItems,
	    KeyValueResult keyValueResult, HttpServletRequest req, HttpServletResponse res) {

	FileItem fileItem = null;

	// Keeps the last part that is not a form field, so with files a then b, b is processed. A
	// request without any file part leaves fileItem null, and the logging below needs it non-null.
	for (FileItem fi : fileItems) {

	    if (!fi.isFormField()) {

		fileItem = fi;
	    }
	}

	LOGGER.info(new StringBuilder("Process upload file item [").append(fileItem.getName())
		.append("] with size [").append(fileItem.getSize()).append("] bytes.")
		.toString());

	doProcess(fileItem, keyValueResult, req, res);
    }

    /**
     * <code>getFilesItems</code>
     * 
     * @param temporaryDirectory
     * @param request
     * @return
     */
    protected List<FileItem> getFilesItems(File temporaryDirectory, HttpServletRequest request) {

	// Parts up to 1024000 bytes stay in memory; larger ones become temporary files in the given
	// directory.
	FileItemFactory factory = new DiskFileItemFactory(1024000, temporaryDirectory);

	ServletFileUpload servletFileUpload = new ServletFileUpload(factory);

	List<FileItem> filesItems = null;

	try {
	    filesItems = servletFileUpload.parseRequest(request);
	} catch (FileUploadException fileUploadException) {

	    // Malformed or non-multipart input surfaces as FileUploadException and is rethrown
	    // unchecked with its cause.
	    throw new NonBusinessException("Error occurred parsing request for upload file item.",
		    fileUploadException);
	}

	return filesItems;
    }

    /**
     * <code>buildTemporaryDirectory</code>
     * 
     * @param keyValueResult
     *            Si contiene la key UPLOAD_TEMP_DIRECTORY, su valor se usa como
     *            directorio temporal dentro del directorio base
     * @return
     */
    protected File buildTemporaryDirectory(KeyValueResult keyValueResult) {

	File baseDir = new File("..\\");

	File tempDir = baseDir;

	if (keyValueResult.containsResultFor("UPLOAD_TEMP_DIRECTORY")) {

	    String tempDirectory = keyValueResult.getResultFor("UPLOAD_TEMP_DIRECTORY").toString();

	    // The name is resolved below the base but may still contain ".." segments, so the
	    // containment check follows.
	    tempDir = new File(baseDir, tempDirectory);

	    // Rejected before any directory is created, so an escaping name never creates a directory
	    // outside the base.
	    if (!isInsideDirectory(baseDir, tempDir)) {

		throw new NonBusinessException(new StringBuilder("Temporary directory [")
			.append(tempDirectory).append("] is not inside the base directory.")
			.toString());
	    }
	}

	if (!tempDir.exists()) {

	    try {
		// forceMkdir also creates missing parents; the IOException is wrapped unchecked since the
		// method declares none.
		FileUtils.forceMkdir(tempDir);
	    } catch (IOException e) {

		throw new NonBusinessException(e);
	    }
	}

	return tempDir;
    }

    private static boolean isInsideDirectory(File baseDir, File dir) {

	try {
	    // Canonical paths resolve ".." segments and symbolic links, so the comparison is on real
	    // locations. With base /srv/app, "uploads" gives /srv/app/uploads and passes, while
	    // "../other" gives /srv/other and fails.
	    String basePath = baseDir.getCanonicalPath();
	    String path = dir.getCanonicalPath();
	    // The trailing separator stops a sibling such as /srv/app2 from matching the prefix
	    // /srv/app. A base that already ends with one, like a root, is not doubled.
	    String basePrefix = basePath.endsWith(File.separator) ? basePath : basePath
		    + File.separator;
	    // Equality admits the base itself, which is what a subdirectory name resolving back to the
	    // base produces.
	    return path.equals(basePath) || path.startsWith(basePrefix);
	} catch (IOException e) {

	    throw new NonBusinessException(e);
	}
    }
}
