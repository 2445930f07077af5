/*
 * Static entry point for finding service instances by class or by name, which logs each lookup at
 * debug level and hands it to one shared ServiceLocatorStrategy. The strategy defaults to
 * AngelServiceLocatorStrategy and can be swapped through setLocatorStrategy, which changes lookups
 * for every later caller.
 */
package com.ixdetix.architecture.services.locator;

import com.ixdetix.architecture.services.locator.strategies.ServiceLocatorStrategy;
import com.ixdetix.architecture.services.locator.strategies.impl.AngelServiceLocatorStrategy;

import org.apache.log4j.Logger;

public class ServiceLocator {

	private static Logger LOGGER = Logger.getLogger(ServiceLocator.class);

	public static void setLocatorStrategy(
			ServiceLocatorStrategy locatorStrategy) {
		ServiceLocator.locatorStrategy = locatorStrategy;
	}

	private static ServiceLocatorStrategy locatorStrategy = new AngelServiceLocatorStrategy();

	public static <T> T locate(Class<T> serviceClass) {
		return locate(serviceClass, false);
	}

	/**
	 * With the default strategy, a true flag lets the lookup return a service still being built,
	 * which is how services that depend on each other resolve.
	 */
	public static <T> T locate(Class<T> serviceClass,
			boolean searchAmongNotFinishedOnes) {
		LOGGER.debug("Locating service class [" + serviceClass.getCanonicalName() + "].");
		return locatorStrategy.locate(serviceClass,
				searchAmongNotFinishedOnes);
	}

	public static <T> T locate(String serviceName) {
		LOGGER.debug("Locating service name [" + serviceName + "].");
		return locatorStrategy.locate(serviceName, false);
	}

	public static <T> T locate(String serviceName,
			boolean searchAmongNotFinishedOnes) {
		LOGGER.debug("Locating service name [" + serviceName + "].");
		return locatorStrategy.locate(serviceName,
				searchAmongNotFinishedOnes);
	}
}
