/*
 * Swaps uninitialized Hibernate lazy collections for a placeholder carrying the owner's id when
 * serializing. On deserialization it replaces that placeholder with the collection read from the
 * owner reloaded through the current Hibernate session. It acts only on properties whose accessor
 * type is a Collection or Map. It marks the shared SerializationStatus complete only when it has
 * handled the value; otherwise it returns null with status untouched, leaving the value to later
 * converters. Initialized collections and those on properties annotated with
 * ForceLazyInitialization are returned as they are, but still marked complete.
 */
package com.ixdetix.architecture.flex.serialization.converter;

import com.ixdetix.architecture.flex.annotations.initialization.ForceLazyInitialization;
import com.ixdetix.architecture.flex.serialization.SerializationStatus;
import com.ixdetix.architecture.flex.serialization.property.PropertyAccessor;
import com.ixdetix.common.helpers.ReflectionHelper;

import java.util.Collection;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.SessionFactory;
import org.hibernate.collection.AbstractPersistentCollection;
import org.hibernate.metadata.ClassMetadata;

public class HibernateCollectionConverter implements PropertyConverter {

    private static Log LOGGER = LogFactory.getLog(HibernateCollectionConverter.class);


    private SessionFactory sessionFactory;

    public HibernateCollectionConverter(SessionFactory sessionFactory) {
        this.sessionFactory = sessionFactory;
    }

    public Object serializeProperty(Object propertyOwner, PropertyAccessor accessor, SerializationStatus status) {
        if (!isACollection(accessor)) {
            return null;
        }

        Object value = accessor.get(propertyOwner);

        if (value == null) {
            return null;
        }

        if (value instanceof AbstractPersistentCollection) {
            // Completion is set before choosing between the live collection and the placeholder,
            // so both outcomes end the converter chain.
            status.setComplete(true);

            /* si ya fue inicializada, se devuelve para serialización por defecto */
            AbstractPersistentCollection persistentCollection = (AbstractPersistentCollection) value;

            if (persistentCollection.wasInitialized() || markedForInitialization(propertyOwner, accessor)) {
                return value;
            }
            /* retorna un marcador con el id del dueño para recuperar la colección en deserialize */
            return new PersistentCollectionPlaceholder(propertyOwner);
        }

        return null;
    }

    private boolean markedForInitialization(Object propertyOwner, PropertyAccessor accessor) {
        return ReflectionHelper.isAnnotationPresent(accessor.getAnnotations(propertyOwner), ForceLazyInitialization.class);
    }

    private boolean isACollection(PropertyAccessor accessor) {
        if ( Collection.class.isAssignableFrom(accessor.getType()) || Map.class.isAssignableFrom(accessor.getType())) {
            return true;
        }

        return false;
    }

    public Object deserializeProperty(Object propertyOwner, PropertyAccessor propertyAccessor, Object remoteValue, SerializationStatus status) {
        if (remoteValue instanceof PersistentCollectionPlaceholder) {
            PersistentCollectionPlaceholder collection = (PersistentCollectionPlaceholder) remoteValue;

            /* la propiedad no es persistente; no se pueden obtener colecciones persistentes a partir de esto */
            ClassMetadata classMetadata = sessionFactory.getClassMetadata(propertyOwner.getClass());

            // If the owner's class is not mapped by Hibernate, nothing is loaded and status stays
            // incomplete, so later converters still receive the placeholder.
            if (classMetadata == null) {
                return null;
            }

            /* se obtiene la misma instancia del servidor */
            Object persistentParent = sessionFactory.getCurrentSession().get(propertyOwner.getClass(), collection.getParentId());

            // No row for the stored id likewise leaves status incomplete.
            if (persistentParent == null) {
                return null;
            }

            // Reads the property from the reloaded parent: a placeholder with parentId 42 loads
            // owner 42 of the same class and returns that entity's collection.
            Object persistentCollection = propertyAccessor.get(persistentParent);

            status.setComplete(true);

            LOGGER.debug("Retornando una instancia persistente para la colección de la propiedad " + propertyAccessor.getPropertyName());
            return persistentCollection;
        }

        return null;
    }

    public void setSessionFactory(SessionFactory sessionFactory) {
        this.sessionFactory = sessionFactory;
    }

}
