/*
 * Collects service names as string constants, one per service, so callers share a single spelling
 * instead of repeating literals.
 */
package com.ixdetix.architecture.constants;

public class ArchitectureServicesNames {

	//Nombres de los Servicios
	public static final String ACTION_SERVICE_NAME = "actionService";
	public static final String USER_CLICK_SERVICE_NAME = "userClickService";
	public static final String CONFIGURATION_PARAMETER_SERVICE_NAME = "configurationParameterService";
	public static final String DATA_GENERATOR_SERVICE_NAME = "dataGeneratorService";
	public static final String ERROR_MESSAGE_SERVICE_NAME = "errorMessageService";
	public static final String INITIALIZER_CONFIGURATION_SERVICE_NAME = "initializerConfigurationService";
	public static final String LANGUAGE_SERVICE_NAME = "languageService";
	public static final String LOGIN_SERVICE_NAME = "loginService";
	public static final String MULTIPLE_SERVICE_NAME = "multipleService";
	public static final String OBJECT_ID_SERVICE_NAME = "objectIdService";
	public static final String PARAMETER_AREA_SERVICE_NAME = "parameterAreaService";
	public static final String ROLE_SERVICE_NAME = "roleService";
	public static final String SECURITY_SERVICE_NAME = "securityService";
	public static final String TAG_SEARCH_SERVICE_NAME = "tagSearchService";
	/**
	 * These are compile-time constants, so other classes inline the strings and must be recompiled
	 * if a value changes.
	 */
	public static final String USER_SERVICE_NAME = "userService";

	/**
	 * Private constructor stops instances being created; the class exposes only static constants.
	 */
	private ArchitectureServicesNames() {
	}
}
