/*
 * Common contract for field-based and method-based property access, used by the introspector's
 * name-to-accessor maps.
 */
package com.ixdetix.architecture.flex.serialization.property;

import java.lang.annotation.Annotation;
import java.util.Collection;

public abstract class PropertyAccessor {
	/**
	 * The accessor of the other kind for the same property name, set by the introspector. It stays
	 * null when no counterpart exists.
	 */
	protected PropertyAccessor secondaryAccessor;

	public void setSecondaryAccessor(PropertyAccessor secondaryAccessor) {
		this.secondaryAccessor = secondaryAccessor;
	}

	public abstract Object get(Object instance);
	
	public abstract void set(Object instance, Object value);

	public abstract Class<?> getType();

	public abstract String getPropertyName();

	public abstract Collection<Annotation> getAnnotations(Object propertyOwner);
	
	public abstract Collection<Annotation> getAnnotations(Object propertyOwner, boolean includeSecondaryAccessorAnnotations);
	
	public abstract boolean canBeRead();

	public abstract boolean canBeWritten();
}
