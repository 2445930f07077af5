/*
 * Uses reflection to find the single no-argument method of an object's class that is marked with
 * ExcludeValue, then reads its value. Both public methods rescan the class on every call and apply
 * the same rule for zero, one or several marked methods.
 */
package com.ixdetix.common.providers.managers;

import com.ixdetix.annotation.exceptions.TooManyAnnotationException;
import com.ixdetix.common.helpers.ReflectionHelper;
import com.ixdetix.common.providers.annotations.ExcludeValue;

import java.lang.reflect.Method;

public class MethodExcludeValueAnnotationManager {
	private static final Class<ExcludeValue> METHOD_EXCLUDE_VALUE_ANNOTATION = ExcludeValue.class;

	/**
	 * Exactly one public no-argument ExcludeValue method gives true; none gives false; more than one
	 * throws TooManyAnnotationException.
	 */
	public boolean canProcessAnnotationAt(Object object) {
		return findExcludeValueMethod(object) != null;
	}

	/**
	 * Returns null unless exactly one method carries ExcludeValue; its result must be Comparable or
	 * the cast fails.
	 */
	public Comparable<?> getExcludeValueFor(Object object) {
		Method method = findExcludeValueMethod(object);
		return method != null ? (Comparable<?>) ReflectionHelper.invokeMethodWithoutParameters(object, method) : null;
	}

	private Method findExcludeValueMethod(Object object) {
		Method excludeValueMethod = null;
		int quantity = 0;
		for (Method method : ReflectionHelper.getAllMethodWith(METHOD_EXCLUDE_VALUE_ANNOTATION, object.getClass())) {
			// Marked methods that take parameters are skipped and not counted, so they can neither
			// be chosen nor trigger the too-many error.
			if (method.getParameterTypes().length == 0) {
				excludeValueMethod = method;
				quantity++;
			}
		}
		// The last matching method seen is kept but returned only when it is the only match; two
		// marked no-argument methods give quantity 2 and throw.
		if (quantity > 1) {
			throw new TooManyAnnotationException("Annotation ["+METHOD_EXCLUDE_VALUE_ANNOTATION.getSimpleName()+"] was used in too many methods ["+quantity+"] and it must be used at only one.");
		}
		return excludeValueMethod;
	}

}
