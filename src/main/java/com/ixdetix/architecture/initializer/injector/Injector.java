/*
 * Template for field injectors: inject calls doInject only when applies accepts the field.
 */
package com.ixdetix.architecture.initializer.injector;

import java.lang.reflect.Field;

public abstract class Injector {

	public final void inject( Field field, Object object ) {
		if( applies( field ) ) {
			doInject( field, object );
		}
	}

	public abstract boolean applies( Field field );

	protected abstract void doInject( Field field, Object object );

}
