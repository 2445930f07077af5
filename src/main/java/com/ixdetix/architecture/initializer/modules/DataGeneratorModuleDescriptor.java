/*
 * Gives DependecyInjector a single InjectInjector, so only Inject-annotated fields that
 * ObjectLocator can resolve get filled.
 */
package com.ixdetix.architecture.initializer.modules;

import com.ixdetix.architecture.initializer.injector.Injector;
import com.ixdetix.architecture.initializer.injector.impl.InjectInjector;

import java.util.List;

public class DataGeneratorModuleDescriptor extends AbstractModuleDescriptor {

	@Override
	public void registerInjectors( List<Injector> list ) {
		list.add( new InjectInjector() );
	}	
}
