/*
 * Builds, for a class, a map from property name to an accessor that reads and writes that property
 * either through a field or through getter and setter methods. introspect gathers bean properties
 * and declared fields for the class itself, uses getResultingMap to pick one accessor per name
 * from the class's serialization mode and @Serialization annotations, then recurses into the
 * superclass and merges. Field and method accessors with the same name are linked to each other as
 * secondary accessors, so annotations from both are seen. Results are cached statically per class
 * and requested mode, and every caller gets a fresh copy of the map.
 */
package com.ixdetix.architecture.flex.serialization.property;

import com.ixdetix.architecture.flex.annotations.serialization.Serialization;
import com.ixdetix.architecture.flex.hibernate.HibernateUtils;
import com.ixdetix.architecture.flex.serialization.SerializationType;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassPropertyIntrospector {
	/**
	 * Shared across threads. Holds results for default-mode and explicit FIELD/ACCESSOR calls,
	 * never for BOTH, keyed by the class and the mode asked for.
	 */
	private static Map<List<?>, Map<String, PropertyAccessor>> classCache = Collections.synchronizedMap(new HashMap<List<?>, Map<String, PropertyAccessor>>()); 

	public static Map<String, PropertyAccessor> introspect(Object instance) {
		return introspect(HibernateUtils.getActualClass(instance));
	}

	public static Map<String, PropertyAccessor> introspect(Class<?> clazz) {
		return introspect(clazz, null);
	}
	
	public static Map<String, PropertyAccessor> introspect(Class<?> clazz, SerializationType serializationTypePassed) {
		if (clazz == null) return new HashMap<String, PropertyAccessor>();
		List<?> cacheKey = Arrays.asList(clazz, serializationTypePassed);
		// BOTH is never served from the cache and never stored, so it is rebuilt on every call.
		// Other hits return a copy, so callers can change their map without touching the cache.
		if ((serializationTypePassed != SerializationType.BOTH) && classCache.containsKey(cacheKey)) {
			return new HashMap<String, PropertyAccessor>(classCache.get(cacheKey));
		}

		// The cache key holds the mode as passed, so null (the class's own default) and an
		// explicit type are cached separately even when they resolve to the same mode.
		SerializationType serializationType = (serializationTypePassed == null ? getDefaultSerializationType(clazz) : serializationTypePassed);
		Map<String, MethodAccessor> methodAccessorMap = getPropertyDescriptors(clazz); 
		Map<String, FieldAccessor> fieldAccessorMap = getFields(clazz, false);
		
		Map<String, PropertyAccessor> resultingMap;
		// For BOTH, the second map replaces the first on shared names. So a name with both a field
		// and a bean property gets the field unless it is annotated ACCESSOR. Names found in only
		// one source keep that source's accessor.
		if (serializationType == SerializationType.BOTH) {
			resultingMap = getResultingMap(methodAccessorMap, fieldAccessorMap, SerializationType.FIELD);
			resultingMap.putAll(getResultingMap(fieldAccessorMap, methodAccessorMap, SerializationType.ACCESSOR));
		} else if (serializationType == SerializationType.ACCESSOR) {
			resultingMap = getResultingMap(methodAccessorMap, fieldAccessorMap, SerializationType.FIELD);
		} else {
			resultingMap = getResultingMap(fieldAccessorMap, methodAccessorMap, SerializationType.ACCESSOR);
		}
		Map<String, PropertyAccessor> finalMap = new HashMap<String, PropertyAccessor>();
		// Merge order sets precedence: superclass entries first, then this class's public fields,
		// then the chosen accessors, with later puts winning. The recursion passes the original
		// mode, so with null each superclass uses its own default. It ends when getSuperclass
		// returns null.
		finalMap.putAll(introspect(clazz.getSuperclass(), serializationTypePassed));
		finalMap.putAll(getFields(clazz, true));
		finalMap.putAll(resultingMap);
		
		if (serializationTypePassed != SerializationType.BOTH) {
			classCache.put(cacheKey, finalMap);
		} 

		return new HashMap<String, PropertyAccessor>(finalMap);
	}

	private static Map<String, PropertyAccessor> getResultingMap(Map<String, ? extends PropertyAccessor> defaultPropertyMap, Map<String, ? extends PropertyAccessor> nonDefaultPropertyMap, SerializationType nonDefaultSerializationType) {
		Map<String, PropertyAccessor> result = new HashMap<String, PropertyAccessor>();
		result.putAll(defaultPropertyMap);
		for (String propertyName : nonDefaultPropertyMap.keySet()) {
			PropertyAccessor nonDefaultPropertyAccessor = nonDefaultPropertyMap.get(propertyName);
			PropertyAccessor defaultPropertyAccessor = defaultPropertyMap.get(propertyName);
			// The two accessors are linked before the annotation check, so that check, and later
			// readers, also see the counterpart's annotations.
			if (nonDefaultPropertyAccessor != null) nonDefaultPropertyAccessor.setSecondaryAccessor(defaultPropertyAccessor);
			if (defaultPropertyAccessor != null) defaultPropertyAccessor.setSecondaryAccessor(nonDefaultPropertyAccessor);
			if (changeSerializationType(nonDefaultPropertyAccessor, defaultPropertyAccessor, nonDefaultSerializationType)) {
				result.put(propertyName, nonDefaultPropertyAccessor);
			}
		}
		return result;
	}

	private static boolean changeSerializationType(PropertyAccessor nonDefaultPropertyAccessor, PropertyAccessor defaultPropertyAccessor, SerializationType nonDefaultSerializationType) {
		Collection<Annotation> annotations = new ArrayList<Annotation>();
		annotations.addAll(nonDefaultPropertyAccessor.getAnnotations(null));
		if (defaultPropertyAccessor != null) annotations.addAll(defaultPropertyAccessor.getAnnotations(null));
		for (Annotation annotation : annotations) {
			if (annotation instanceof Serialization) {
				Serialization serialization = (Serialization) annotation;
				if (serialization.type() == nonDefaultSerializationType) {
					return true;					
				}
			}
		}
		return false;
	}
	
	private static SerializationType getDefaultSerializationType(Class<?> clazz) {
		Serialization annotation = clazz.getAnnotation(Serialization.class);
		// Classes without @Serialization default to ACCESSOR.
		if (annotation == null) return SerializationType.ACCESSOR;
		return annotation.type();
	}

	/**
	 * With onlyPublic false this returns every declared field, including private and static ones.
	 * Superclass fields are not included.
	 */
	private static Map<String, FieldAccessor> getFields(Class<?> clazz, boolean onlyPublic) {
		Map<String, FieldAccessor> fieldMap = new HashMap<String, FieldAccessor>();
		for (Field field : clazz.getDeclaredFields()) {
			if (!onlyPublic || Modifier.isPublic(field.getModifiers())) {
				fieldMap.put(field.getName(), new FieldAccessor(field));
			}
		}
		return fieldMap;
	}

	private static Map<String, MethodAccessor> getPropertyDescriptors(Class<?> clazz) {
		Map<String, MethodAccessor> descriptorMap = new HashMap<String, MethodAccessor>();
		try {
			// Using the superclass as the stop class limits the result to properties introduced by
			// clazz, because inherited ones come from the recursive call.
			BeanInfo beanInfo = Introspector.getBeanInfo(clazz, clazz.getSuperclass());
			PropertyDescriptor[] descriptorArray = beanInfo.getPropertyDescriptors();
			for (PropertyDescriptor propertyDescriptor : descriptorArray) {
				MethodAccessor methodAccessor = new MethodAccessor(propertyDescriptor);
				descriptorMap.put(propertyDescriptor.getName(), methodAccessor);
			}
			return descriptorMap;
		} catch (IntrospectionException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Returns the live shared cache, not a copy, so changes made through it affect every later
	 * introspect call.
	 */
	static Map<List<?>, Map<String, PropertyAccessor>> getClassCache() {
		return classCache;
	}
}
