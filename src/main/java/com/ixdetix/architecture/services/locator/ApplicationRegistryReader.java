/*
 * Lazily created singleton that gathers Injector objects from a fixed set of module descriptors.
 * getAllInjectors walks the descriptors from getAllModuleDescriptors and lets each one append its
 * injectors to a single result list, so the list's order follows the descriptor order.
 */
package com.ixdetix.architecture.services.locator;

import com.ixdetix.architecture.initializer.injector.Injector;
import com.ixdetix.architecture.initializer.modules.AbstractModuleDescriptor;
import com.ixdetix.architecture.initializer.modules.DataGeneratorModuleDescriptor;
import com.ixdetix.architecture.initializer.modules.ModuleDescriptor;
import com.ixdetix.architecture.initializer.types.TypeInferencer;

import java.util.ArrayList;
import java.util.List;

public class ApplicationRegistryReader {

	private static ApplicationRegistryReader INSTANCE;

	private ApplicationRegistryReader() {
	}

	/**
	 * Synchronized so that concurrent first calls cannot create two instances.
	 */
	public static synchronized ApplicationRegistryReader getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new ApplicationRegistryReader();
		}
		return INSTANCE;
	}

	/**
	 * Builds a new list on every call; descriptors register into it rather than returning lists of
	 * their own.
	 */
	public List<Injector> getAllInjectors() {
		List<Injector> result = new ArrayList<Injector>();
		for (AbstractModuleDescriptor descriptor : getAllModuleDescriptors()) {
			descriptor.registerInjectors(result);
		}
		return result;
	}

	/**
	 * New descriptor objects on every call, ModuleDescriptor before DataGeneratorModuleDescriptor.
	 */
	protected List<AbstractModuleDescriptor> getAllModuleDescriptors() {

		List<AbstractModuleDescriptor> result = new ArrayList<AbstractModuleDescriptor>();
		result.add(new ModuleDescriptor());
		result.add(new DataGeneratorModuleDescriptor());
		return result;
	}

	private TypeInferencer inferencer = new TypeInferencer();

	protected TypeInferencer getInferencer() {
		return inferencer;
	}

	protected void setInferencer(TypeInferencer inferencer) {
		this.inferencer = inferencer;
	}
}
