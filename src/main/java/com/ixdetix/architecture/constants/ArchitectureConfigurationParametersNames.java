/*
 * Holds a configuration parameter name as a shared string constant.
 */
package com.ixdetix.architecture.constants;

public class ArchitectureConfigurationParametersNames {

	//Nombres de los Configuration Parameters
	public static final String ALLOW_LOG_ERROR_MESSAGES_CONFIGURATION_PARAMETER = "ALLOW_LOG_ERROR_MESSAGES";

	/**
	 * Private constructor stops instances being created.
	 */
	private ArchitectureConfigurationParametersNames() {
	}
}
