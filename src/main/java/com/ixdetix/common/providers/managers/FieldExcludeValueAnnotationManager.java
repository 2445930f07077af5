/*
 * Finds the one field marked ExcludeValue on a class and reads its value from an object.
 * canFindExcludeValueFor checks the class and rejects several marked fields. getExcludeValueFor
 * reads the field through ReflectionHelper and returns it as a Comparable, or null when the class
 * lacks exactly one marked field.
 */
package com.ixdetix.common.providers.managers;

import com.ixdetix.annotation.exceptions.TooManyAnnotationException;
import com.ixdetix.common.helpers.ReflectionHelper;
import com.ixdetix.common.providers.annotations.ExcludeValue;

import java.lang.reflect.Field;

public class FieldExcludeValueAnnotationManager {
	private static final Class<ExcludeValue> FIELD_EXCLUDE_VALUE_ANNOTATION = ExcludeValue.class;

	public boolean canFindExcludeValueFor(Class<?> objectProviderClass) {
		Field[] fields = ReflectionHelper.getAllFieldWith(FIELD_EXCLUDE_VALUE_ANNOTATION,objectProviderClass);
		boolean canFindExcludeValue = false;
		if(fields!=null && fields.length == 1) { canFindExcludeValue = true; }
		// Zero marked fields gives false, but two or more throw TooManyAnnotationException instead
		// of picking one.
		if((canFindExcludeValue == false) && (fields!=null && fields.length>1) ) {
			throw new TooManyAnnotationException("Annotation ["+FIELD_EXCLUDE_VALUE_ANNOTATION.getSimpleName()+"] was used in too many fields ["+fields.length+"] and it must be used at only one.");
		}
		return canFindExcludeValue;
	}

	public Comparable<?> getExcludeValueFor(Object object) {
		Field[] fields = ReflectionHelper.getAllFieldWith(FIELD_EXCLUDE_VALUE_ANNOTATION,object.getClass());
		Comparable<?> comparable = null;
		// Unlike the check above, several marked fields give null here rather than an exception; a
		// non-null value that is not Comparable fails the cast with ClassCastException.
		if(fields!=null && fields.length == 1) { comparable = (Comparable<?>) ReflectionHelper.getObjectForField(object,fields[0]); }
		return comparable;
	} 

}
