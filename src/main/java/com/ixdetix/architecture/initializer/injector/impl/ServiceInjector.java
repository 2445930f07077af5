/*
 * Fills fields whose declared type itself carries the Service annotation, taking the instance from
 * ServiceLocator.locate for that type.
 */
package com.ixdetix.architecture.initializer.injector.impl;

import com.ixdetix.architecture.annotations.services.Service;
import com.ixdetix.architecture.initializer.injector.Injector;
import com.ixdetix.architecture.services.locator.ServiceLocator;
import com.ixdetix.common.helpers.ReflectionHelper;

import java.lang.reflect.Field;

import org.apache.log4j.Logger;

public class ServiceInjector extends Injector {
	
	private static final Logger LOGGER = Logger.getLogger( ServiceInjector.class );
    
    @Override
    public boolean applies( Field field ) {
    	Class<?> fieldType = field.getType();
        // The check looks at the field's type, not the field, so any field of a Service-annotated
        // type qualifies, whatever annotations the field has.
        return fieldType.isAnnotationPresent( Service.class );
    }

    @Override
    protected void doInject( Field field, Object object ) {
    	Class<?> fieldType = field.getType();

    	LOGGER.debug( "Injecting service " + fieldType.getSimpleName() + " on object " + object );

    	field.setAccessible( true );
    	Object service = ServiceLocator.locate( fieldType, true );
    	
    	ReflectionHelper.setFieldValue( object, field, service );
    }

}
