/*
 * Names two factories as string constants, one of them "spring"; the class can't be instantiated.
 */
package com.ixdetix.architecture.constants;

public class ArchitectureFactoriesNames {

	//Nombres de las Factories
	public static final String ARCHITECTURE_DAO_FACTORY = "architectureDAOFactory";
	public static final String SPRING_FACTORY = "spring";

	private ArchitectureFactoriesNames() {
	}
}
