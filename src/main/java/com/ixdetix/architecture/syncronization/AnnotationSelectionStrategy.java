/*
 * Selects properties for change detection by the ChangeDetection annotation: a property qualifies
 * when its accessor carries that annotation, and the annotation's value becomes the event
 * identifier.
 */
package com.ixdetix.architecture.syncronization;

import com.ixdetix.architecture.flex.serialization.SerializationType;
import com.ixdetix.architecture.flex.serialization.property.ClassPropertyIntrospector;
import com.ixdetix.architecture.flex.serialization.property.PropertyAccessor;
import com.ixdetix.architecture.syncronization.annotations.ChangeDetection;
import com.ixdetix.common.helpers.AnnotationHelper;

import java.lang.annotation.Annotation;
import java.util.Collection;
import java.util.Map;

import org.hibernate.Hibernate;

public class AnnotationSelectionStrategy implements PropertySelectionStrategy {

	@Override
	public boolean appliesChangeDetection(Object entity, String propertyName,
			String[] eventIdentifier) {
		// Hibernate.getClass resolves a proxy to the entity's real class, so introspection sees
		// the mapped properties rather than the proxy's.
		Class<?> clazz = Hibernate.getClass(entity);
		Map<String, PropertyAccessor> properties = ClassPropertyIntrospector.introspect(clazz, SerializationType.BOTH); 
		// A property the introspection doesn't know, such as a collection inside an embedded
		// component, isn't detected.
		if (!properties.containsKey(propertyName)) {
			return false;
		}
		Collection<Annotation> annotations = properties.get(propertyName).getAnnotations(entity);
		ChangeDetection annotation = AnnotationHelper.getAnnotation(annotations, ChangeDetection.class);
		if (annotation != null) {
			// The caller must pass an array of at least one element; its first slot is filled only
			// when true is returned.
			eventIdentifier[0] = annotation.value();
			return true;
		}
		return false;
	}

}
