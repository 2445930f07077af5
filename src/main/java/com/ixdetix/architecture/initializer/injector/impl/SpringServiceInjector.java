/*
 * Fills any field whose declared type ObjectLocator holds with the instance ObjectLocator.get
 * returns for that type. ModuleDescriptor registers it as its only injector.
 */
package com.ixdetix.architecture.initializer.injector.impl;

import com.ixdetix.architecture.flex.locator.ObjectLocator;
import com.ixdetix.architecture.initializer.injector.Injector;
import com.ixdetix.common.helpers.ReflectionHelper;

import java.lang.reflect.Field;

import org.apache.log4j.Logger;

public class SpringServiceInjector extends Injector {
	
	private static final Logger LOGGER = Logger.getLogger( SpringServiceInjector.class );
    
    @Override
    public boolean applies( Field field ) {
    	Class<?> fieldType = field.getType();
        // This is a type-only match: a field needs no annotation, and several fields of one type
        // are each filled by their own lookup.
        return ObjectLocator.contains(fieldType);
    }

    @Override
    protected void doInject( Field field, Object object ) {
    	Class<?> fieldType = field.getType();

    	LOGGER.debug( "Injecting service " + fieldType.getSimpleName() + " on object " + object );

    	field.setAccessible( true );
    	Object service = ObjectLocator.get( fieldType );
    	
    	ReflectionHelper.setFieldValue( object, field, service );
    }

}
