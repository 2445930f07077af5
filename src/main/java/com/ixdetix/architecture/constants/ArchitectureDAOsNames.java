/*
 * Collects DAO names as string constants, so every caller uses one spelling per DAO instead of
 * repeating the literal.
 */
package com.ixdetix.architecture.constants;

public class ArchitectureDAOsNames {

	//Nombres de los DAOs
	public static final String ACTION_DAO_NAME = "actionDAO";
	/**
	 * Every value starts lowercase and ends in "DAO"; two constants that share a value would point
	 * at the same name.
	 */
	public static final String COUNTRY_DAO_NAME = "countryDAO";
	public static final String CONFIGURATION_PARAMETER_DAO_NAME = "configurationParameterDAO";
	public static final String ERROR_MESSAGE_DAO_NAME = "errorMessageDAO";
	public static final String LANGUAGE_DAO_NAME = "languageDAO";
	public static final String ROLE_DAO_NAME = "roleDAO";
	public static final String USER_ROLE_DAO_NAME = "userRoleDAO";
	public static final String USER_DAO_NAME = "userDAO";
	public static final String USER_CLICK_DAO_NAME = "userClickDAO";
	public static final String TAG_SEARCH_DAO_NAME = "tagSearchDAO";
	public static final String PARAMETER_AREA_DAO_NAME = "parameterAreaDAO";

	/**
	 * Private constructor keeps the class a holder of constants that can't be instantiated.
	 */
	private ArchitectureDAOsNames() {
	}
}
