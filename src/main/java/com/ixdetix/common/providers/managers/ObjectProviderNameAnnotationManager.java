/*
 * Finds the one method marked Identificator on a class and calls it to name an object.
 * canIdentifyObjectByName checks the class and throws when several methods are marked.
 * getIdentifierNameFor calls the marked method with no arguments and returns the result's
 * toString. It returns null when there is not exactly one marked method or that method takes
 * parameters.
 */
package com.ixdetix.common.providers.managers;

import com.ixdetix.annotation.exceptions.TooManyAnnotationException;
import com.ixdetix.common.helpers.ReflectionHelper;
import com.ixdetix.common.providers.annotations.Identificator;

import java.lang.reflect.Method;

public class ObjectProviderNameAnnotationManager {
	private static final Class<Identificator> OBJECT_PROVIDER_NAME_ANNOTATION = Identificator.class;
	
	public boolean canIdentifyObjectByName(Class<?> objectProviderClass) {
		Method[] methods = ReflectionHelper.getAllMethodWith(OBJECT_PROVIDER_NAME_ANNOTATION,objectProviderClass);
		boolean canIdentifyObjectByName = false;
		if(methods!=null && methods.length == 1) { canIdentifyObjectByName = true; }
		// Zero marked methods gives false; two or more throw TooManyAnnotationException rather
		// than choosing one.
		if((canIdentifyObjectByName == false) && (methods!=null && methods.length>1) ) {
			throw new TooManyAnnotationException("Annotation ["+OBJECT_PROVIDER_NAME_ANNOTATION.getSimpleName()+"] was used in too many methods ["+methods.length+"] and it must be used at only one.");
		}
		return canIdentifyObjectByName;
	}

	public String getIdentifierNameFor(Object object) {
		Method[] methods = ReflectionHelper.getAllMethodWith(OBJECT_PROVIDER_NAME_ANNOTATION,object.getClass());
		String value = null;
		// Only a method with no parameters is invoked; one that takes parameters leaves the name
		// null rather than raising an error.
		if(methods!=null && methods.length == 1) { if(methods[0].getParameterTypes().length == 0) { value = ReflectionHelper.invokeMethodWithoutParameters(object,methods[0]).toString(); } }
		return value;
	}	
}
