/*
 * Lets BlazeDS read and write persistent entities through the property accessors that
 * ClassPropertyIntrospector finds, instead of through plain bean introspection. Every method
 * introspects the instance again and looks the accessor up by property name. Reads and writes both
 * pass through the shared SerializationStrategy, which also supplies the class name sent to the
 * client.
 */
package com.ixdetix.architecture.flex.serialization;

import com.ixdetix.architecture.flex.annotations.serialization.FlexTransient;
import com.ixdetix.architecture.flex.serialization.property.ClassPropertyIntrospector;
import com.ixdetix.architecture.flex.serialization.property.PropertyAccessor;
import com.ixdetix.common.helpers.ReflectionHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import flex.messaging.io.BeanProxy;

/**
 * Proxy de BlazeDS para las entidades persistentes: sus propiedades son las que halla
 * {@link ClassPropertyIntrospector}, salvo las {@link FlexTransient} y, como en BlazeDS, las de
 * solo lectura; sus valores y su clase
 * pasan por la {@link SerializationStrategy}.
 */
public class PersistentObjectProxy extends BeanProxy {

    private static final long serialVersionUID = 2390463651263451738L;

    /**
     * Set once in the constructor and shared by every property read, property write and class-name
     * lookup.
     */
    private final SerializationStrategy serializationStrategy;

    public PersistentObjectProxy(SerializationStrategy serializationStrategy) {
        this.serializationStrategy = serializationStrategy;
    }

    @Override
    public List<String> getPropertyNames(Object instance) {
        List<String> propertyNames = new ArrayList<String>();
        // The names come back in the order of the introspector's map.
        for (Map.Entry<String, PropertyAccessor> property : ClassPropertyIntrospector.introspect(instance).entrySet()) {
            PropertyAccessor accessor = property.getValue();
            // As BlazeDS's own proxies do, read-only properties travel only when they are included.
            if (accessor.canBeRead() && (accessor.canBeWritten() || getIncludeReadOnly())
                    && !ReflectionHelper.isAnnotationPresent(accessor.getAnnotations(instance), FlexTransient.class)) {
                propertyNames.add(property.getKey());
            }
        }
        return propertyNames;
    }

    @Override
    public Class<?> getType(Object instance, String propertyName) {
        return accessor(instance, propertyName).getType();
    }

    @Override
    public Object getValue(Object instance, String propertyName) {
        // The strategy works out the outgoing value from the instance and its accessor; no value
        // is read here first.
        return serializationStrategy.serializeProperty(instance, accessor(instance, propertyName));
    }

    @Override
    public void setValue(Object instance, String propertyName, Object value) {
        PropertyAccessor accessor = accessor(instance, propertyName);
        // Unknown or read-only properties are skipped without error, so any incoming value for
        // them is dropped.
        if (accessor != null && accessor.canBeWritten()) {
            accessor.set(instance, serializationStrategy.deserializeProperty(instance, accessor, value));
        }
    }

    @Override
    protected String getClassName(Object instance) {
        return serializationStrategy.getClassName(instance);
    }

    /**
     * Introspects on every call, and returns null for a name the introspector does not know.
     */
    private PropertyAccessor accessor(Object instance, String propertyName) {
        return ClassPropertyIntrospector.introspect(instance).get(propertyName);
    }

}
