/*
 * Fills any field whose declared type ObjectLocator holds with ObjectLocator.get for that type.
 * Its test and lookup match SpringServiceInjector, and only the log text differs.
 */
package com.ixdetix.architecture.initializer.injector.impl;

import com.ixdetix.architecture.flex.locator.ObjectLocator;
import com.ixdetix.architecture.initializer.injector.Injector;
import com.ixdetix.common.helpers.ReflectionHelper;

import java.lang.reflect.Field;

import org.apache.log4j.Logger;

public class SpringDAOInjector extends Injector {
	
	private static final Logger LOGGER = Logger.getLogger( SpringDAOInjector.class );
    
    @Override
    public boolean applies( Field field ) {
    	Class<?> fieldType = field.getType();
        // No annotation is required, so the match rests on the field's type alone.
        return ObjectLocator.contains(fieldType);
    }

    @Override
    protected void doInject( Field field, Object object ) {
    	Class<?> fieldType = field.getType();

    	LOGGER.debug( "Injecting dao " + fieldType.getSimpleName() + " on object " + object );

    	field.setAccessible( true );
    	Object dao = ObjectLocator.get( fieldType );
    	
    	ReflectionHelper.setFieldValue( object, field, dao );
    }

}
