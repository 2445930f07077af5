package com.ixdetix.common.providers.actions;

import com.ixdetix.annotation.interfaces.AnnotationAction;
import com.ixdetix.annotation.managers.AnnotationManager;
import com.ixdetix.common.helpers.ReflectionHelper;
import com.ixdetix.common.providers.annotations.RangeValue;
import com.ixdetix.common.providers.enums.RangeValueType;

import java.lang.reflect.Field;

/**
 * Action for a member whose RangeValue type is MAXIMUN. It returns the current value of that
 * member on the given object.
 */
public class MaximumFieldRangeValueAnnotationAction implements AnnotationAction{

	public static final RangeValueType RANGE_VALUE_TYPE = RangeValueType.MAXIMUN; 
	
	public Object doAction(final AnnotationManager annotationManager, final Object object){
		// Uses only the first field carrying the manager's annotation. A class with no such field
		// fails here with an index error.
		Field field = ReflectionHelper.getAllFieldWith(annotationManager.getClassAnnotation(), object.getClass())[0];
		Comparable<?> minimunComparableObject = (Comparable<?>) ReflectionHelper.getObjectForField(object, field);
		return minimunComparableObject;	
	}

	@Override
	public Object doAction(AnnotationManager annotationManager, Object object, Object targetObject,
			Object[] parameters) {
		return null;
	}

	@Override
	public Boolean isDefault() {
		return false;
	}

	@Override
	public Boolean canDoActionFor(AnnotationManager annotationManager, Object object) {
		Field field = ReflectionHelper.getAllFieldWith(annotationManager.getClassAnnotation(), object.getClass())[0];
		RangeValue fieldAnnotation = (RangeValue) field.getAnnotation(annotationManager.getClassAnnotation());
		if(RANGE_VALUE_TYPE == fieldAnnotation.type()){
			return true;
		}
		return false;
	}

}
