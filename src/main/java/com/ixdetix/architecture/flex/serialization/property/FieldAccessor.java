/*
 * Accesses a property through a declared field. Values are read and written through HibernateUtils
 * by field name, the type comes from the Field itself, and annotations come from the field plus
 * those of any linked method accessor.
 */
package com.ixdetix.architecture.flex.serialization.property;

import com.ixdetix.architecture.flex.hibernate.HibernateUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@SuppressWarnings("unchecked")
public class FieldAccessor extends PropertyAccessor {
	private Field field;
	
	public FieldAccessor(Field field) {
		this.field = field;
	}
	
	@Override
	public Object get(Object instance) {
		return HibernateUtils.getFieldValue(instance, getPropertyName());
	}
	
	@Override
	public void set(Object instance, Object value) {
		HibernateUtils.setFieldValue(instance, getPropertyName(), value);
	}
	
	@Override
	public Class<?> getType() {
		return field.getType();
	}
	
	@Override
	public String getPropertyName() {
		return field.getName();
	}
	
	@Override
	public Collection<Annotation> getAnnotations(Object propertyOwner, boolean includeSecondaryAccessorAnnotations) {
		List<Annotation> result = new ArrayList<Annotation>();
		result.addAll(HibernateUtils.getActualAnnotations(propertyOwner, field));
		// The secondary is asked with false because method and field accessors point at each
		// other, and passing true would recurse without end.
		if (includeSecondaryAccessorAnnotations && secondaryAccessor != null) {
			result.addAll(secondaryAccessor.getAnnotations(propertyOwner, false));
		}
		return result;
	}
	
	@Override
	public Collection<Annotation> getAnnotations(Object propertyOwner) {
		return getAnnotations(propertyOwner, true);
	}
	
	/**
	 * Always readable and writable, whatever the field's modifiers; any access failure comes from
	 * HibernateUtils.
	 */
	@Override
	public boolean canBeRead() {
		return true;
	}

	@Override
	public boolean canBeWritten() {
		return true;
	}
}
