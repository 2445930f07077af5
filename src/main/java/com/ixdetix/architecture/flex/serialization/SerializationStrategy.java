/*
 * Contract for moving values between Java services and the remote format: per-property conversion
 * keyed by owner and accessor, whole parameter and return value conversion, and the class name
 * reported for an instance.
 */
package com.ixdetix.architecture.flex.serialization;

import com.ixdetix.architecture.flex.serialization.property.PropertyAccessor;

public interface SerializationStrategy {

    public final static String CLASSNAME_HOLDER_PROPERTY = "__remote_class";

    public Object serializeProperty(Object propertyOwner, PropertyAccessor propertyAccessor);

    public Object deserializeProperty(Object propertyOwner, PropertyAccessor propertyAccessor, Object remoteValue);

    public Object convertParameter(Object remoteParameter);

    public Object convertReturnValue(Object returnValue);

    public String getClassName(Object instance);
}
