/*
 * Lets a module supply the injectors that DependecyInjector's instance autoInject applies.
 */
package com.ixdetix.architecture.initializer.modules;

import com.ixdetix.architecture.initializer.injector.Injector;

import java.util.List;

public abstract class AbstractModuleDescriptor {

	public abstract void registerInjectors( List<Injector> injectors );

}
