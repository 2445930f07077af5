/*
 * Builds resource paths by joining base folders with file names, so each file path follows from
 * its folder constants.
 */
package com.ixdetix.architecture.constants;

public class ArchitectureResourcesLocator {

	//Bases de búsqueda de los recursos
	public static final String BASE_RESOURCES_TEST_FILES = "/";
	public static final String BASE_EXCELS_RESOURCES_FILES = "/excels/";
	public static final String BASE_PLAINS_RESOURCES_FILES = "/plains/";

	//Bases de ficheros
	public static final String BASE_EXCEL_FILES = BASE_RESOURCES_TEST_FILES + BASE_EXCELS_RESOURCES_FILES;
	public static final String BASE_PLAIN_FILES = BASE_RESOURCES_TEST_FILES + BASE_PLAINS_RESOURCES_FILES;

	//Localizadores de los ficheros
	public static final String PARAMETER_AREAS_EXCEL_FILE = BASE_EXCEL_FILES + "ParameterAreas.xls";
	public static final String CONFIGURATION_PARAMETERS_EXCEL_FILE = BASE_EXCEL_FILES + "ConfigurationParameters.xls";

	private ArchitectureResourcesLocator() {
	}
}
