/*
 * Finds a service by class or by name, optionally including ones still being built.
 */
package com.ixdetix.architecture.services.locator.strategies;

public interface ServiceLocatorStrategy {
	<T> T locate(Class<T> serviceClass, boolean searchAmongNotFinishedOnes);

	<T> T locate(String serviceName, boolean searchAmongNotFinishedOnes);
}
