/*
 * Converts date-typed properties and return values for Flex remoting. When a property's declared
 * type is a Date, it marks the status complete and converts the value. For any other type it
 * returns null and leaves the status unchanged, so a later converter can try.
 */
package com.ixdetix.architecture.flex.serialization.converter;

import com.ixdetix.architecture.flex.serialization.SerializationStatus;
import com.ixdetix.architecture.flex.serialization.property.PropertyAccessor;

import java.sql.Timestamp;
import java.util.Date;

/**
 * Convierte las fechas: hacia el cliente viaja siempre un java.util.Date, y al volver cada
 * propiedad recupera el tipo que declara (java.sql.Timestamp, java.sql.Date). Sin estado.
 */
public class DatePropertyConverter implements PropertyConverter, SimpleValueConverter {

    public Object serializeProperty(Object propertyOwner, PropertyAccessor accessor, SerializationStatus status) {
        // Returning null without marking the status means the property was not handled here.
        if (!Date.class.isAssignableFrom(accessor.getType())) {
            return null;
        }
        status.setComplete(true);
        return toDate((Date) accessor.get(propertyOwner));
    }

    public Object deserializeProperty(Object propertyOwner, PropertyAccessor propertyAccessor, Object remoteValue, SerializationStatus status) {
        Class<?> type = propertyAccessor.getType();
        if (!Date.class.isAssignableFrom(type)) {
            return null;
        }
        status.setComplete(true);
        // A null incoming date stays null, but still counts as handled.
        if (remoteValue == null) {
            return null;
        }
        long time = ((Date) remoteValue).getTime();
        // Timestamp and java.sql.Date are checked before the plain Date fallback. For example, a
        // client date with time 1000 sent to a Timestamp property becomes new Timestamp(1000).
        if (Timestamp.class.isAssignableFrom(type)) {
            return new Timestamp(time);
        }
        if (java.sql.Date.class.isAssignableFrom(type)) {
            return new java.sql.Date(time);
        }
        return new Date(time);
    }

    /**
     * Parameters pass through unchanged.
     */
    public Object deserializeParameter(Object remoteParameter) {
        return remoteParameter;
    }

    public Object serializeReturnValue(Object returnValue) {
        return returnValue instanceof Date ? toDate((Date) returnValue) : returnValue;
    }

    /**
     * Las fechas de java.sql pasan a java.util.Date; las demás quedan como están.
     */
    private Object toDate(Date date) {
        // Compares the exact class, so a Timestamp becomes a plain Date with the same milliseconds
        // and loses any finer nanoseconds. A null date stays null.
        return date != null && date.getClass() != Date.class ? new Date(date.getTime()) : date;
    }

}
