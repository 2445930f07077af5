/*
 * Fills an object's null fields by reflection, offering each field in turn to a list of Injector
 * strategies. The static form takes its injectors from the application registry. The instance form
 * asks a module descriptor to register injectors into a new list. Fields are walked in the order
 * ReflectionHelper returns them, and injectors in list order.
 */
package com.ixdetix.architecture.initializer.injector;

import com.ixdetix.architecture.initializer.modules.AbstractModuleDescriptor;
import com.ixdetix.architecture.services.locator.ApplicationRegistryReader;
import com.ixdetix.common.helpers.CollectionHelper;
import com.ixdetix.common.helpers.ReflectionHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class DependecyInjector {

	private static final Logger LOGGER = Logger.getLogger( DependecyInjector.class );

	public static void autoInject( Object object ) {
		if( object == null ) return;

		Class<?> clase = object.getClass();
		List<Injector> allInjectors = ApplicationRegistryReader.getInstance().getAllInjectors();

		List<Field> fields = CollectionHelper.convertGenericTo(
			ReflectionHelper.getFieldsDeclaredFor( clase )
		);
		for( Field field : fields ) {
			for( Injector injector : allInjectors ) {
				LOGGER.debug( "Injecting field [" + field + "] at object [" + object + "]" );

				try {
					// The field is read again before each injector, so once one injector has set a
					// non-null value, later injectors skip that field.
					if( ReflectionHelper.getFieldValue( object, field ) == null ) {
						injector.inject( field, object );
					}
				}
				catch( IllegalArgumentException e ) {
					e.printStackTrace();
				}
			}
		}
	}

	public void autoInject( Object object, AbstractModuleDescriptor moduleDescriptor ) {
		LOGGER.info( "Injecting with data generator dependency injector." );

		if( object == null ) return;

		List<Injector> injectors = new ArrayList<Injector>();
		// The list starts empty, so only the descriptor's injectors are used here, never the
		// registry's.
		moduleDescriptor.registerInjectors( injectors );

		Class<?> clase = object.getClass();
		List<Field> fields = CollectionHelper.convertGenericTo(
			ReflectionHelper.getFieldsDeclaredFor( clase )
		);
		for( Field field : fields ) {
			for( Injector injector : injectors ) {
				LOGGER.debug( "Injecting field [" + field + "] at object [" + object + "]" );

				try {
					if( ReflectionHelper.getFieldValue( object, field ) == null ) {
						injector.inject( field, object );
					}
				}
				catch( IllegalArgumentException e ) {
					e.printStackTrace();
				}
			}
		}
	}

}
