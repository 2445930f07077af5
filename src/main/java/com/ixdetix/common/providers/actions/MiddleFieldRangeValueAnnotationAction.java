package com.ixdetix.common.providers.actions;

import com.ixdetix.annotation.interfaces.AnnotationAction;
import com.ixdetix.annotation.managers.AnnotationManager;
import com.ixdetix.common.helpers.ReflectionHelper;
import com.ixdetix.common.providers.annotations.RangeValue;
import com.ixdetix.common.providers.enums.RangeValueType;

import java.lang.reflect.Field;

/**
 * Action for a member whose RangeValue type is MIDDLE. Apart from the type constant and the array
 * parameter, it mirrors the minimum and maximum actions.
 */
public class MiddleFieldRangeValueAnnotationAction implements AnnotationAction{

	public static final RangeValueType RANGE_VALUE_TYPE = RangeValueType.MIDDLE; 
	
	public Object doAction(final AnnotationManager annotationManager, final Object object[]){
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

	/**
	 * Only the first annotated field of the class is inspected. Any other type on it, including
	 * the MAXIMUN default, gives false.
	 */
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
