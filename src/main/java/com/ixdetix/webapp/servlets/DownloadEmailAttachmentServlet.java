/*
 * Builds a downloadable file for an email by running a named action strategy over parameters
 * parsed from a single request value. DownloadServlet then streams the returned FileInformation to
 * the response.
 */
package com.ixdetix.webapp.servlets;

import com.ixdetix.architecture.exceptions.NonBusinessException;
import com.ixdetix.common.keyValue.KeyValueResult;
import com.ixdetix.webapp.actions.ActionStrategy;
import com.ixdetix.webapp.application.ApplicationActionStrategies;
import com.ixdetix.webapp.file.FileInformation;
import com.ixdetix.webapp.keyValue.SearchParametersKeyValueResult;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Download files to be emailed to users.
 * 
 */
public class DownloadEmailAttachmentServlet extends DownloadServlet
{
	protected static final String	ACTION_STRATEGY_NAME_REQ_PARAMETER			= "actionStrategyName";
	/**
	 * The request key is matched exactly as spelled here.
	 */
	protected static final String		EMAIL_PARAMETERS_REQ_PARAMETER				= "emailParamaters";
	private static final long			serialVersionUID = -3412999917186927615L;

	/**
	 * Runs the action strategy that builds the file to be emailed.
	 */
	@Override
	protected FileInformation doProcess(final KeyValueResult properties, final HttpServletRequest request, final HttpServletResponse response)
	{
		String actionStrategyName = properties.getResultFor(ACTION_STRATEGY_NAME_REQ_PARAMETER).toString();
		String emailParameters = properties.getResultFor(EMAIL_PARAMETERS_REQ_PARAMETER).toString();
		// Falls back to the shared default separator when the request gives none.
		String emailSeparatorParameters = DEFAULT_SEPARATOR_PARAMETERS;

		if (properties.containsResultFor(REQ_PARAMETER_SEPARATOR_PARAMETERS))
		{
			emailSeparatorParameters = properties.getResultFor(REQ_PARAMETER_SEPARATOR_PARAMETERS).toString();
		}

		ActionStrategy actionStrategy = ApplicationActionStrategies.createInstance().findActionStrategy(actionStrategyName);
		KeyValueResult actionParameters = new SearchParametersKeyValueResult(emailParameters, emailSeparatorParameters);
		// The strategy receives only the parsed email parameters, not the request or response.
		return actionStrategy.doAction(actionParameters);
	}

	/**
	 * Checks the parameters needed to build the attachment.
	 */
	@Override
	protected void doCheckParameters(final KeyValueResult properties)
	{
		boolean containsActionStrategyName = properties.containsResultFor(ACTION_STRATEGY_NAME_REQ_PARAMETER);
		boolean containsEmailParameters = properties.containsResultFor(EMAIL_PARAMETERS_REQ_PARAMETER);

		// This override does not call super, so these two key checks replace the base check that
		// the request has any parameters.
		if (!containsActionStrategyName || !containsEmailParameters)
		{
			throw new NonBusinessException("Action strategy name and email parameters must be added to request. ");
		}
	}
}
