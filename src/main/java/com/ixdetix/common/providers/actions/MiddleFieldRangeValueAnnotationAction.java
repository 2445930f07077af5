package com.ixdetix.common.providers.actions;

import com.ixdetix.annotation.interfaces.AnnotationAction;
import com.ixdetix.annotation.managers.AnnotationManager;
import com.ixdetix.common.helpers.ReflectionHelper;
import com.ixdetix.common.providers.enums.RangeValueType;
import com.ixdetix.common.providers.managers.FieldRangeValueAnnotationManager;

import java.lang.reflect.Field;

/**
 * Action for a member whose RangeValue type is MIDDLE. Apart from the type constant, it mirrors
 * the minimum and maximum actions.
 */
public class MiddleFieldRangeValueAnnotationAction implements AnnotationAction{

	public static final RangeValueType RANGE_VALUE_TYPE = RangeValueType.MIDDLE; 
	
	public Object doAction(final AnnotationManager annotationManager, final Object object){
		// The field that carries RangeValue of this action's type.
		Field field = FieldRangeValueAnnotationManager.findRangeValueField(RANGE_VALUE_TYPE, object.getClass());
		return (Comparable<?>) ReflectionHelper.getObjectForField(object, field);
	}

	@Override
	public Object doAction(AnnotationManager annotationManager, Object object, Object targetObject,
			Object[] parameters) {
		return doAction(annotationManager, object);
	}

	@Override
	public Boolean isDefault() {
		return false;
	}

	/**
	 * True when a field of the class carries RangeValue of type MIDDLE.
	 */
	@Override
	public Boolean canDoActionFor(AnnotationManager annotationManager, Object object) {
		return FieldRangeValueAnnotationManager.findRangeValueField(RANGE_VALUE_TYPE, object.getClass()) != null;
	}

}
