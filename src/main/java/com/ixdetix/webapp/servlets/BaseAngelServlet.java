/*
 * Gives subclasses a fixed request pipeline. GET is handled as POST, and the request is wrapped in
 * a RequestKeyValueResult. Application configuration is then loaded or reloaded, and the
 * subclass's doCheckParameters and process run in that order on the same key-value view.
 * Configuration is set up through the InitializerConfigurationService bean and a new
 * ConfigurationInitializerContainer per request. Any failure in the pipeline, including errors
 * thrown by subclasses, leaves as a BusinessException that keeps the original cause.
 */
package com.ixdetix.webapp.servlets;

import com.ixdetix.architecture.constants.ArchitectureServicesNames;
import com.ixdetix.architecture.exceptions.BusinessException;
import com.ixdetix.architecture.flex.locator.ObjectLocator;
import com.ixdetix.architecture.persistence.beans.ConfigurationParameter;
import com.ixdetix.architecture.services.InitializerConfigurationService;
import com.ixdetix.common.keyValue.KeyValueResult;
import com.ixdetix.configuration.container.ConfigurationInitializerContainer;
import com.ixdetix.webapp.keyValue.RequestKeyValueResult;

import java.io.IOException;
import java.util.Collection;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

/**
 * Base servlet class programmes can use to control and manage request
 * parameters.
 * 
 */
public abstract class BaseAngelServlet extends HttpServlet
{
	private static final long	serialVersionUID			= 4403443581207701845L;

	private static final Logger	LOGGER						= Logger.getLogger(BaseAngelServlet.class);

	public static final String REQUEST_PARAMETER_SEPARATOR = "=";

	/**
	 * Verify each parameter to sure request is correct.
	 */
	protected abstract void doCheckParameters(final KeyValueResult properties);

	/**
	 * Process request.
	 */
	protected abstract void process(final KeyValueResult properties, final HttpServletRequest request, final HttpServletResponse response);

	/**
	 * Calls post method for each request.
	 */
	@Override
	protected void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException
	{
		// GET and POST share one path, so subclasses see the same parameters and checks whichever
		// method is used.
		doPost(req, res);
	}

	/**
	 * Initializes configuration, checks parameters and processes the request.
	 */
	@Override
	protected void doPost(final HttpServletRequest request, final HttpServletResponse response)
	{
		try
		{
			LOGGER.info("Building key value result for http servlet request.");
			KeyValueResult keyValueResult = new RequestKeyValueResult(request);

			LOGGER.info("Initializing configuration parameters.");
			// Configuration is loaded before the checks, so doCheckParameters and process run
			// against initialized parameters.
			this.initializeConfiguration(keyValueResult);

			LOGGER.info("Checking configuration parameters.");
			this.doCheckParameters(keyValueResult);

			LOGGER.info(new StringBuilder("Processing post method with [").append(keyValueResult.resultSize()).append("] parameters.").toString());
			this.process(keyValueResult, request, response);
		}
		catch (Throwable e)
		{
			// Catching Throwable means checked exceptions, runtime exceptions and Errors all leave
			// as one BusinessException. Its message embeds e.getMessage() and its cause is e.
			throw new BusinessException(new StringBuilder("Se ha producido un error inesperado caused by: [").append(e.getMessage()).append("].").toString(), e);
		}
	}

	/**
	 * Inizialize configuration parameters.
	 */
	protected void initializeConfiguration(final KeyValueResult keyValueResult)
	{
		String reInitializeConfigurationParameter = "RE_INITIALIZE_CONFIGURATION";
		// The flag must be stored as a Boolean, and any other type fails the cast with
		// ClassCastException, which doPost wraps. A missing key means no reinitialization.
		boolean reInitialize = keyValueResult.containsResultFor(reInitializeConfigurationParameter) ? (Boolean) keyValueResult.getResultFor(reInitializeConfigurationParameter) : false;

		InitializerConfigurationService initializerConfigurationService = ObjectLocator.getBeanByName(ArchitectureServicesNames.INITIALIZER_CONFIGURATION_SERVICE_NAME);
		boolean isInitialized = initializerConfigurationService.isInitialized();
		ConfigurationInitializerContainer initializersContainer = new ConfigurationInitializerContainer();

		LOGGER.info(new StringBuilder("Verify configuration parameters. Initialized: [").append(isInitialized).append("] - Reinitialize: [").append(reInitialize).append("].").toString());

		// Exactly one branch runs. The first load happens only when not yet initialized, and a
		// reload only when already initialized and the flag is true. For example, initialized=true
		// with reInitialize=false leaves the configuration as it is.
		if (!isInitialized)
		{
			Collection<ConfigurationParameter> parameters = initializerConfigurationService.initializeConfiguration();
			LOGGER.info(new StringBuilder("Initializing configuration parameters [").append(parameters.size()).append(" parameters].").toString());

			// The container's initializers are created before configure hands them the loaded
			// parameters.
			initializersContainer.initInitializers();
			initializersContainer.configure(parameters);
		}
		else if (reInitialize)
		{
			Collection<ConfigurationParameter> parameters = initializerConfigurationService.reinitializeConfiguration();
			LOGGER.info(new StringBuilder("Re-initializing configuration parameters [").append(parameters.size()).append(" parameters].").toString());

			initializersContainer.initInitializers();
			initializersContainer.configure(parameters);
		}
	}
}
