/*
 * Fills fields marked with Inject using beans from ObjectLocator. A bean is found by the
 * annotation's beanName, or by the field's declared type when beanName is empty.
 */
package com.ixdetix.architecture.initializer.injector.impl;

import com.ixdetix.architecture.flex.locator.ObjectLocator;
import com.ixdetix.architecture.initializer.injector.Injector;
import com.ixdetix.common.helpers.AnnotationHelper;
import com.ixdetix.common.helpers.ReflectionHelper;
import com.ixdetix.common.helpers.StringHelper;
import com.ixdetix.data.generator.annotations.Inject;

import java.lang.reflect.Field;

import org.apache.log4j.Logger;

public class InjectInjector extends Injector {

	private static final Logger LOGGER = Logger.getLogger( InjectInjector.class );

	@Override
	public boolean applies( Field field ) {
		Class<?> fieldType = field.getType();
		boolean applies = false;
		
		boolean hasInjectAnnotation = AnnotationHelper.hasAnnotation( field, Inject.class );
		applies = hasInjectAnnotation;
		
		if( hasInjectAnnotation ) {
			Inject inject = AnnotationHelper.getAnnotation( field, Inject.class );
			// For example, an Inject with no beanName on a field of type X applies only if
			// ObjectLocator holds X. With a beanName set, only that name is checked and the type
			// is ignored.
			if( StringHelper.isEmpty( inject.beanName() ) ) {
				applies = ObjectLocator.contains( fieldType );
			}
			else {
				applies = ObjectLocator.contains( inject.beanName() );
			}
		}
		
		return applies;
	}

	@Override
	protected void doInject( Field field, Object object ) {
		Class<?> fieldType = field.getType();
		
		Inject inject = AnnotationHelper.getAnnotation( field, Inject.class );
		
		Object bean = null;
		// This must pick the same lookup as applies, or a field accepted by name could be filled
		// by type.
		if( StringHelper.isEmpty( inject.beanName() ) ) {
			bean = ObjectLocator.get( fieldType );
		}
		else {
			bean = ObjectLocator.getBeanByName( inject.beanName() );
		}
		
		LOGGER.debug( "Injecting service " + fieldType.getSimpleName() + " on object " + object );
		
		// Access is opened only for the write and closed again right after it.
		field.setAccessible( true );
		ReflectionHelper.setFieldValue( object, field, bean  );
		field.setAccessible( false );
	}

}
