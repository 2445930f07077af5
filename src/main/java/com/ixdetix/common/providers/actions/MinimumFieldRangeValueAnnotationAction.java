package com.ixdetix.common.providers.actions;

import com.ixdetix.annotation.interfaces.AnnotationAction;
import com.ixdetix.annotation.managers.AnnotationManager;
import com.ixdetix.common.helpers.ReflectionHelper;
import com.ixdetix.common.providers.annotations.RangeValue;
import com.ixdetix.common.providers.enums.RangeValueType;

import java.lang.reflect.Field;

/**
 * Action for a member whose RangeValue type is MINIMUN. It returns the current value of the first
 * annotated field.
 */
public class MinimumFieldRangeValueAnnotationAction implements AnnotationAction{

	public static final RangeValueType RANGE_VALUE_TYPE = RangeValueType.MINIMUN; 
	public Object doAction(final AnnotationManager annotationManager, final Object object){
		Field field = ReflectionHelper.getAllFieldWith(annotationManager.getClassAnnotation(), object.getClass())[0];
		Comparable<?> minimunComparableObject = (Comparable<?>) ReflectionHelper.getObjectForField(object, field);
		return minimunComparableObject;
	}

	@Override
	public Object doAction(AnnotationManager annotationManager, Object object, Object targetObject,
			Object[] parameters) {
		return null;
	}

	/**
	 * Of the three range actions, only this one reports itself as the default.
	 */
	@Override
	public Boolean isDefault() {
		return true;
	}

	@Override
	public Boolean canDoActionFor(AnnotationManager annotationManager, Object object) {
		// The field lookup and the RangeValue cast work as in the other actions. A class without
		// an annotated field fails before the comparison.
		Field field = ReflectionHelper.getAllFieldWith(annotationManager.getClassAnnotation(), object.getClass())[0];
		RangeValue fieldAnnotation = (RangeValue) field.getAnnotation(annotationManager.getClassAnnotation());
		if(RANGE_VALUE_TYPE == fieldAnnotation.type()){
			return true;
		}
		return false;
	}

	

}
