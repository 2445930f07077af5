package com.ixdetix.architecture.flex.serialization;

import com.ixdetix.architecture.flex.hibernate.HibernateUtils;
import com.ixdetix.architecture.flex.serialization.converter.DatePropertyConverter;
import com.ixdetix.architecture.flex.serialization.converter.HibernateCollectionConverter;
import com.ixdetix.architecture.flex.serialization.converter.PropertyConverter;
import com.ixdetix.architecture.flex.serialization.converter.SimpleValueConverter;
import com.ixdetix.architecture.flex.serialization.property.PropertyAccessor;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.SessionFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DefaultSerializationStrategy implements SerializationStrategy, InitializingBean {

    @Autowired
    private SessionFactory sessionFactory;

    /**
     * Order matters. The first converter that marks the status complete decides the value, so the
     * Hibernate collection converter runs before the date converter.
     */
    private List<PropertyConverter> globalConverters;

    /**
     * Unlike the global converters, these are chained: every converter runs, and each one gets the
     * previous one's result.
     */
    private List<SimpleValueConverter> parameterConverters;

    private List<SimpleValueConverter> returnConverters;


    public DefaultSerializationStrategy() {
        this.globalConverters = new ArrayList<PropertyConverter>();
        this.parameterConverters = new ArrayList<SimpleValueConverter>();
        this.returnConverters = new ArrayList<SimpleValueConverter>();
    }

    /**
     * A cada conversor se le preguntará si debe ejecutar la serialización de la propiedad. En el primero que conteste
     * positivamente se terminó la ejecución. Para el valor de salida se obtuvo el valor de salida de ese conversor.
     */
    public Object serializeProperty(Object propertyOwner, PropertyAccessor propertyAccessor) {
        /* Status global para indicar hasta donde se completó el trabajo */
        final SerializationStatus status = new SerializationStatus();

        for (PropertyConverter converter : globalConverters) {
            Object result = converter.serializeProperty(propertyOwner, propertyAccessor, status);

            // A converter that returns without completing the status is ignored, even if it
            // returned a value.
            if (status.isComplete()) {
                return result;
            }
        }

        // No converter took the property, so the plain property value is used.
        return propertyAccessor.get(propertyOwner);
    }

    /**
     * Idem serialización. Si no tiene efecto, se devuelve el mismo valor remoto recibido.
     */
    public Object deserializeProperty(Object propertyOwner, PropertyAccessor propertyAccessor, Object remoteValue) {
        /* Status global para indicar hasta donde se completó el trabajo */
        final SerializationStatus status = new SerializationStatus();

        for (PropertyConverter converter : globalConverters) {
            Object result = converter.deserializeProperty(propertyOwner, propertyAccessor, remoteValue, status);

            if (status.isComplete()) {
                return result;
            }
        }

        // The same fallback applies on the way in: the remote value is used unchanged.
        return remoteValue;
    }

    private Object doConversion(Object originalValue, List<SimpleValueConverter> converters, boolean isParameter) {
        Object currentValue = originalValue;

        for (SimpleValueConverter converter : converters) {
            if (isParameter) {
                currentValue = converter.deserializeParameter(currentValue);
            } else {
                currentValue = converter.serializeReturnValue(currentValue);
            }
        }

        return currentValue;
    }

    /**
     * Toma un parámetro remoto y lo transforma a Java.
     * @param remoteParameter parámetro
     * @return parámetro convertido
     */
    public Object convertParameter(Object remoteParameter) {
        return doConversion(remoteParameter, parameterConverters, true);
    }

    /**
     * Convierte un resultado del servicio de Java al formato remoto.
     * @param returnValue valor de retorno
     * @return valor convertido
     */
    public Object convertReturnValue(Object returnValue) {
        return doConversion(returnValue, returnConverters, false);
    }

    /**
     * @param instance correspondiente a una propiedad cualquiera.
     * @return nombre de la clase real de la instancia.
     */
    public String getClassName(Object instance) {
        return HibernateUtils.getActualClass(instance).getName();
    }

    /**
     * Built here rather than in the constructor because sessionFactory is only injected after
     * construction.
     */
    public void afterPropertiesSet() throws Exception {
        // One instance serves all three lists, so any state it keeps is shared by property,
        // parameter and return conversions.
        DatePropertyConverter datePropertyConverter = new DatePropertyConverter();

        globalConverters.add(new HibernateCollectionConverter(sessionFactory));
        globalConverters.add(datePropertyConverter);
        parameterConverters.add(datePropertyConverter);
        returnConverters.add(datePropertyConverter);
    }

}
