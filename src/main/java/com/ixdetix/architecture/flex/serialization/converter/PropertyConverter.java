/*
 * One step of a converter chain. Each call gets a shared SerializationStatus and sets it complete
 * to claim the property; otherwise the caller ignores its return value.
 */
package com.ixdetix.architecture.flex.serialization.converter;

import com.ixdetix.architecture.flex.serialization.SerializationStatus;
import com.ixdetix.architecture.flex.serialization.property.PropertyAccessor;

public interface PropertyConverter {

    public Object serializeProperty(Object propertyOwner, PropertyAccessor accessor, SerializationStatus status);

    public Object deserializeProperty(Object propertyOwner, PropertyAccessor propertyAccessor, Object remoteValue, SerializationStatus status);


}
