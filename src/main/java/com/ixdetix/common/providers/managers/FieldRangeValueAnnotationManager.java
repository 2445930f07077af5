/*
 * Locates fields marked RangeValue by their type (minimum, middle, maximum) and reads their values
 * through one action per type. The constructor stores the three actions under keys built as the
 * type value plus "_ACTION", so MIDDLE becomes "MIDDLE_ACTION". findRangeValueFor rebuilds the
 * same key from the type to pick the action, so the public constants and findActionNameFor must
 * keep the same format. As an AnnotationManager, it accepts an object only when the
 * AnnotationHelper checks pass on its declared fields and its class has both a minimum and a
 * maximum field.
 */
package com.ixdetix.common.providers.managers;

import com.ixdetix.annotation.interfaces.AnnotationAction;
import com.ixdetix.annotation.managers.AnnotationManager;
import com.ixdetix.common.helpers.AnnotationHelper;
import com.ixdetix.common.helpers.ReflectionHelper;
import com.ixdetix.common.providers.actions.MaximumFieldRangeValueAnnotationAction;
import com.ixdetix.common.providers.actions.MiddleFieldRangeValueAnnotationAction;
import com.ixdetix.common.providers.actions.MinimumFieldRangeValueAnnotationAction;
import com.ixdetix.common.providers.annotations.RangeValue;
import com.ixdetix.common.providers.enums.RangeValueType;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class FieldRangeValueAnnotationManager extends AnnotationManager {

	/**
	 * Suffix shared by the key constants and findActionNameFor; changing it in one place alone
	 * would make findRangeValueFor find no action.
	 */
	private final static String ACTION = "_ACTION";
	
	public final static String RANGE_VALUE_MIDDLE_ACTION = RangeValueType.MIDDLE.getValue() + ACTION;
	public final static String RANGE_VALUE_MINIMUN_ACTION = RangeValueType.MINIMUN.getValue() + ACTION;
	public final static String RANGE_VALUE_MAXIMUN_ACTION = RangeValueType.MAXIMUN.getValue() + ACTION;
	public final static Class<RangeValue> FIELD_RANGE_VALUE_ANNOTATION = RangeValue.class;
	
	/**
	 * The action of each range value type, under its action name.
	 */
	private final Map<String, AnnotationAction> rangeValueActions = new HashMap<String, AnnotationAction>();

	public FieldRangeValueAnnotationManager() {
		// Each manager owns its own three action objects; the map is filled only here and is not
		// changed afterwards.
		rangeValueActions.put(RANGE_VALUE_MINIMUN_ACTION, new MinimumFieldRangeValueAnnotationAction());
		rangeValueActions.put(RANGE_VALUE_MIDDLE_ACTION, new MiddleFieldRangeValueAnnotationAction());
		rangeValueActions.put(RANGE_VALUE_MAXIMUN_ACTION, new MaximumFieldRangeValueAnnotationAction());
	}

	/**
	 * The first field declared by the class that carries RangeValue of the type, or null.
	 */
	public static Field findRangeValueField(RangeValueType rangeValueType, Class<?> clazz) {
		// Several fields may carry RangeValue with different types; the loop returns the first one
		// whose type matches, so a later field with the same type is ignored.
		for (Field field : ReflectionHelper.getAllFieldWith(FIELD_RANGE_VALUE_ANNOTATION, clazz)) {
			if (field.getAnnotation(FIELD_RANGE_VALUE_ANNOTATION).type() == rangeValueType) {
				return field;
			}
		}
		return null;
	}

	private boolean canFindRangeValueFor(RangeValueType rangeValueType, Class<?> objectProviderClass) {
		return findRangeValueField(rangeValueType, objectProviderClass) != null;
	}
	
	/**
	 * Requires all three types, while canFindRangeValueFor(Class) below needs only minimum and
	 * maximum, so a class without a middle field passes that one but not this.
	 */
	public boolean canFindAllRangeValueFor(Class<?> objectProvider) {
		if( canFindRangeValueFor(RangeValueType.MINIMUN, objectProvider) && canFindRangeValueFor(RangeValueType.MIDDLE, objectProvider) && canFindRangeValueFor(RangeValueType.MAXIMUN, objectProvider) ) { return true; }
		return false;
	}

	public boolean canFindRangeValueFor(Class<?> objectProvider) {
		if( canFindRangeValueFor(RangeValueType.MINIMUN, objectProvider) && canFindRangeValueFor(RangeValueType.MAXIMUN, objectProvider) ) { return true; }
		return false;
	}

	/**
	 * The value of the object's range value of the type, read by the action of the type; null when
	 * the object has none.
	 */
	public Comparable<?> findRangeValueFor(RangeValueType rangeValueType, Object object) {
		// A null type maps to a null key and finds no action, so the call on the next line then
		// throws NullPointerException.
		AnnotationAction action = rangeValueActions.get(findActionNameFor(rangeValueType));
		// The action is first asked whether it can act on the object; only then is doAction called
		// with this manager and two null arguments, and its result is cast to Comparable.
		return action.canDoActionFor(this, object) ? (Comparable<?>) action.doAction(this, object, null, null) : null;
	}

	@Override
	public Boolean canProcessAnnotationAt(Object object) {
		// All three checks must hold, and the last one needs both a minimum and a maximum field on
		// the object's class.
		if(
			AnnotationHelper.hasAnnotation(ReflectionHelper.getFieldsDeclaredFor(object.getClass()),this.getClassAnnotation())
			&&
			AnnotationHelper.hasOnlyOneAnnotationInstance(ReflectionHelper.getFieldsDeclaredFor(object.getClass()),this.getClassAnnotation())
			&&
			canFindRangeValueFor(object.getClass())
		) {
			return true;
		}
		return false;
	}

	@Override
	protected Annotation getAnnotationImpl(Object object) {
		// An empty array would throw ArrayIndexOutOfBoundsException here; canProcessAnnotationAt
		// rules that out by requiring a minimum field. With several marked fields, the first one
		// returned supplies the annotation.
		Field field = ReflectionHelper.getAllFieldWith(this.getClassAnnotation(),object.getClass())[0];
		return field.getAnnotation(this.getClassAnnotation());
	}

	@Override
	public Class<? extends Annotation> getClassAnnotation() {
		return RangeValue.class;
	}

	private String findActionNameFor(RangeValueType rangeValueType) {
		// Builds the same key format as the constructor, e.g. MAXIMUN gives "MAXIMUN_ACTION"; a
		// null type gives a null key.
		return rangeValueType!=null?(rangeValueType.getValue() + ACTION):null;
	}	
}
