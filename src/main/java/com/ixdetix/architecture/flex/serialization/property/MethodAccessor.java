/*
 * Accesses a property through a JavaBeans getter and setter taken from a PropertyDescriptor. A
 * read-only or write-only property is still usable for the direction it has. Calling the missing
 * direction throws a RuntimeException naming the property and type. Annotations are gathered from
 * both methods and from the linked field accessor.
 */
package com.ixdetix.architecture.flex.serialization.property;

import com.ixdetix.architecture.flex.hibernate.HibernateUtils;

import java.beans.PropertyDescriptor;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Collection;

@SuppressWarnings("unchecked")
public class MethodAccessor extends PropertyAccessor {
	private PropertyDescriptor descriptor;
	
	public MethodAccessor(PropertyDescriptor descriptor) {
		this.descriptor = descriptor;
	}
	
	@Override
	public Object get(Object instance) {
		if (descriptor.getReadMethod() == null) {
			throw new RuntimeException("No puedo obtener el valor de la propiedad "+ getPropertyName() +" en la clase "+ getType().getName() +" ya que no se halla presente el método getter");
		}
		// Any reflection failure, including an exception thrown by the getter itself, is rethrown
		// wrapped in a RuntimeException.
		try {
			return descriptor.getReadMethod().invoke(instance);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	@Override
	public void set(Object instance, Object value) {
		if (descriptor.getWriteMethod() == null) {
			throw new RuntimeException("No puedo setear el valor de la propiedad "+ getPropertyName() +" en la clase "+ getType().getName() +" ya que no se halla presente el método setter");
		}
		try {
			descriptor.getWriteMethod().invoke(instance, value);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public Class<?> getType() {
		return descriptor.getPropertyType();
	}

	@Override
	public String getPropertyName() {
		return descriptor.getName();
	}

	@Override
	public Collection<Annotation> getAnnotations(Object propertyOwner, boolean includeSecondaryAccessorAnnotations) {
		Collection<Annotation> annotations = new ArrayList<Annotation>();
		// Either method may be absent, so each is checked before its annotations are read. Getter
		// annotations come before setter annotations in the result.
		if (descriptor.getReadMethod() != null) {
			annotations.addAll(HibernateUtils.getActualAnnotations(propertyOwner, descriptor.getReadMethod()));
		}
		if (descriptor.getWriteMethod() != null) {
			annotations.addAll(HibernateUtils.getActualAnnotations(propertyOwner, descriptor.getWriteMethod()));
		}
		// False stops the linked field accessor from coming back here, since the two refer to each
		// other.
		if (includeSecondaryAccessorAnnotations && secondaryAccessor != null) {
			annotations.addAll(secondaryAccessor.getAnnotations(propertyOwner, false));
		}

		return annotations;
	}
	
	@Override
	public Collection<Annotation> getAnnotations(Object propertyOwner) {
		return getAnnotations(propertyOwner, true);
	}

	@Override
	public boolean canBeRead() {
		if (descriptor.getReadMethod() != null) {
			return true;
		}
		return false;
	}

	@Override
	public boolean canBeWritten() {
		if (descriptor.getWriteMethod() != null) {
			return true;
		}
		return false;
	}

	/**
	 * True only when both a getter and a setter exist.
	 */
	public boolean isComplete() {
		if (canBeRead() && canBeWritten()) {
			return true;
		}
		return false;
	}
	
}
