/*
 * Gives DependecyInjector a single SpringServiceInjector, so any null field whose type
 * ObjectLocator holds gets filled.
 */
package com.ixdetix.architecture.initializer.modules;

import com.ixdetix.architecture.initializer.injector.Injector;
import com.ixdetix.architecture.initializer.injector.impl.SpringServiceInjector;

import java.util.List;

public class ModuleDescriptor extends AbstractModuleDescriptor {
	@Override
	public void registerInjectors( List<Injector> list ) {
		list.add( new SpringServiceInjector() );
	}
}
