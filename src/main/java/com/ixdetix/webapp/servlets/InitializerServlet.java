/*
 * Sets up the application's IO configuration when the servlet container initializes this servlet.
 * init lets the superclass keep the ServletConfig, then initializeConfiguration reads the
 * ioConfigFile init parameter, falls back to io-config.xml when StringHelper.isEmpty reports it
 * empty, and passes the name to JFigAdapterConfiguration.createInstance. A ServletException from
 * the superclass is rethrown as the unchecked NonBusinessException, so init declares no checked
 * exception.
 */
package com.ixdetix.webapp.servlets;

import com.ixdetix.architecture.exceptions.NonBusinessException;
import com.ixdetix.common.helpers.StringHelper;
import com.ixdetix.configuration.JFigAdapterConfiguration;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

public class InitializerServlet extends HttpServlet {

    private static final long serialVersionUID = 4401660661793903163L;

    private static final String IO_CONFIGURATION_FILE_NAME_KEY = "ioConfigFile";

    private static final String IO_CONFIGURATION_FILE_NAME = "io-config.xml";

    /*
     * (non-Javadoc)
     * 
     * @see javax.servlet.GenericServlet#init(javax.servlet.ServletConfig)
     */
    @Override
    public void init(ServletConfig servletConfig) {

	try {
	    super.init(servletConfig);

	    initializeConfiguration(servletConfig);

	} catch (ServletException e) {
	    throw new NonBusinessException("Error initializing init servlet.",
		    e);
	}

    }

    /**
     * <code>initializeConfiguration</code>
     * 
     * @param servletConfig
     */
    protected void initializeConfiguration(ServletConfig servletConfig) {

	String ioConfigName = servletConfig
		.getInitParameter(IO_CONFIGURATION_FILE_NAME_KEY);

	if (StringHelper.isEmpty(ioConfigName)) {

	    ioConfigName = IO_CONFIGURATION_FILE_NAME;
	}

	JFigAdapterConfiguration.createInstance(ioConfigName);
    }
}
