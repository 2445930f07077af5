package com.ixdetix.resourceBundle.managers;

import com.ixdetix.common.helpers.StringHelper;
import com.ixdetix.dao.generic.interfaces.GenericDAO;
import com.ixdetix.resourceBundle.contexts.ComplexResourceBundleContext;
import com.ixdetix.resourceBundle.contexts.ResourceBundleContext;
import com.ixdetix.resourceBundle.daos.internationalizable.InternationalizableDAO;
import com.ixdetix.resourceBundle.daos.internationalizer.InternationalizerDAO;
import com.ixdetix.resourceBundle.daos.propertyValue.ComplexPropertyValueDAO;
import com.ixdetix.resourceBundle.exceptions.ResourceBundleException;
import com.ixdetix.resourceBundle.internationalizable.Internationalizable;
import com.ixdetix.resourceBundle.internationalizer.Internationalizer;
import com.ixdetix.resourceBundle.propertyValue.PropertyValue;
import com.ixdetix.resourceBundle.propertyValue.impl.ComplexPropertyValue;
import com.ixdetix.resourceBundle.results.PropertyValueResult;
import com.ixdetix.resourceBundle.results.impl.PropertyValueResultImpl;
import com.ixdetix.resourceBundle.transformers.PropertyValueToComplexPropertyValueTransformer;

import java.io.Serializable;
import java.util.Collection;

import org.apache.commons.collections15.CollectionUtils;
import org.apache.log4j.Logger;

/**
 * Esta clase contiene las funcionalidades para registrar {@link PropertyValue}s de tipo
 * {@link ComplexPropertyValue} asìcomo para procesar propiedades internaizables y después registrarlas<br>
 * para obtener los registros persistidos de de {@link ComplexPropertyValue}
 * para un {@link Internationalizer} y para obtenerlos integrados en un {@link PropertyValueResult}. Esta
 * clase utiliza los DAO's: {@link InternationalizableDAO}, {@link InternationalizerDAO} y
 * {@link ComplexPropertyValueDAO}
 */
public class ComplexResourceBundleManager extends ResourceBundleManager {
    private static final Logger LOGGER = Logger.getLogger(ComplexResourceBundleManager.class);

    /**
     * Only the typed setters assign these fields, so the casts in the getters hold. Both stay null
     * until set, and registering then fails with NullPointerException.
     */
    private GenericDAO<Internationalizable, Serializable> internationalizableDAO;
    private GenericDAO<Internationalizer, Serializable> internationalizerDAO;

    /**
     * The parent constructor calls initializeContext on the context right away.
     */
    public <T extends PropertyValue, Code extends Serializable> ComplexResourceBundleManager(ResourceBundleContext resourceBundleContext, GenericDAO<T, Code> propertyValueDAO) {
        super(resourceBundleContext, propertyValueDAO);
    }

    /**
     * Este método registra una propiedad internaizable
     * para un {@link Internationalizer}. La llave de la propiedad internaizable {@link Internationalizable#getKeyValue()}
     * y el nombre del {@link Internationalizer} {@link Internationalizer#getName()}  <br>
     * serán almacenados en una nueva instancia de
     * {@link ComplexPropertyValue}. <br><br>
     * El manager {@link ComplexResourceBundleManager} tiene que estar correctamente configurado.
     *
     * @param internationalizable La instancia de {@link Internationalizable} que contiene la llave y la propiedad
     *                            internaizable que se desea almacenar.
     * @param internationalizer   El tipo de {@link Internationalizer} para el cual se desea almacenar la propiedad
     * @throws ResourceBundleException
     */
    public void registerPropertyValue(Internationalizable internationalizable, Internationalizer internationalizer) throws ResourceBundleException {
        String extendedKey = null;

        // A null internationalizable or an empty key is skipped silently: nothing is persisted and
        // no exception is thrown. The internationalizer must not be null, because its name is read
        // before anything is stored.
        if (internationalizable != null && StringHelper.isNotEmpty(internationalizable.getKeyValue())) {
            // The extended key is built from both the internationalizable's key and the
            // internationalizer's name, not from the context's current internationalizer.
            extendedKey = super.getResourceBundleContext().generateExtendedKey(internationalizable.getKeyValue(), internationalizer.getName());

            LOGGER.info(new StringBuilder().append("Registering property value with internationalizable [").append(internationalizable.getKeyValue()).append("] and internationalizer [").append(internationalizer.getName()).append("].").toString());

            ComplexPropertyValue complexPropertyValue = null;

            // Both are persisted before the ComplexPropertyValue that refers to them. Each call
            // persists them again, even when the same internationalizer was passed before.
            registerInternationalizable(internationalizable);
            registerInternationalizer(internationalizer);

            // This cast holds only because createPropertyValueInstance is overridden below to
            // return a ComplexPropertyValue.
            complexPropertyValue = (ComplexPropertyValue) createPropertyValueInstance();
            complexPropertyValue.setExtendedKey(extendedKey);
            complexPropertyValue.setInternationalizable(internationalizable);
            complexPropertyValue.setInternationalizer(internationalizer);

            LOGGER.info("Updating property value.");

            // The context updates the value after the key and both references are set and before
            // it is persisted.
            super.getResourceBundleContext().updatePropertyValue(complexPropertyValue);

            LOGGER.info(new StringBuilder().append("Registering property value [").append(complexPropertyValue.getExtendedKey()).append(" = ").append(complexPropertyValue.getText()).append("].").toString());

            // DAO failures surface here as OnRegisterPropertyValueException, after the
            // internationalizable and internationalizer were already persisted in this call.
            super.registerPropertyValue(complexPropertyValue);
        }

    }

    /**
     * Persists with no check for an existing record.
     */
    public void registerInternationalizable(Internationalizable internationalizable) {
        getInternationalizableDAO().persist(internationalizable);
    }

    public void registerInternationalizer(Internationalizer internationalizer) {
        getInternationalizerDAO().persist(internationalizer);
    }

    /**
     * Unchecked cast: the caller chooses T and H, and nothing checks them at runtime.
     */
    public <T extends Internationalizable, H extends Serializable> InternationalizableDAO<T, H> getInternationalizableDAO() {
        return (InternationalizableDAO<T, H>) internationalizableDAO;
    }

    public <T extends Internationalizable, H extends Serializable> void setInternationalizableDAO(InternationalizableDAO<T, H> internationalizableDAO) {
        this.internationalizableDAO = (GenericDAO<Internationalizable, Serializable>) internationalizableDAO;
    }

    public <T extends Internationalizer, H extends Serializable> InternationalizerDAO<T, H> getInternationalizerDAO() {
        return (InternationalizerDAO<T, H>) internationalizerDAO;
    }

    public <T extends Internationalizer, H extends Serializable> void setInternationalizerDAO(InternationalizerDAO<T, H> internationalizerDAO) {
        this.internationalizerDAO = (GenericDAO<Internationalizer, Serializable>) internationalizerDAO;
    }

    /**
     * Both registerPropertyValue overloads cast this result to ComplexPropertyValue, so it must
     * keep returning that type.
     */
    @Override
    protected PropertyValue createPropertyValueInstance() {
        return new ComplexPropertyValue();
    }

    /**
     * Este método busca todas las instancias de {@link ComplexPropertyValue} para una instancia de
     * {@link Internationalizer} y regresa una lista de estas instancias.
     *
     * @param internationalizer La instancia de {@link Internationalizer} para la cual se desean elementos
     * {@link ComplexPropertyValue}.
     * @return Regresa una lista de los elementos {@link ComplexPropertyValue} para un {@link Internationalizer}.
     */
    public Collection<ComplexPropertyValue> findAllPropertyValuesFor(Internationalizer internationalizer) {
        // The parent ignores the class argument. This cast holds only if the DAO passed to the
        // constructor is a ComplexPropertyValueDAO.
        ComplexPropertyValueDAO complexPropertyValueDAO = (ComplexPropertyValueDAO) super.getPropertyValueDAO(ComplexPropertyValue.class);
        Collection<ComplexPropertyValue> complexPropertiesValues = complexPropertyValueDAO.findAllByInternationalizer(internationalizer);

        // transformedCollection decorates the found collection. Elements already in it are
        // returned untransformed, and only elements added later pass through the transformer.
        return CollectionUtils.transformedCollection(complexPropertiesValues, new PropertyValueToComplexPropertyValueTransformer());
    }

    /**
     * Este método busca todas las instancias de {@link ComplexPropertyValue} para una instancia de
     * {@link Internationalizer} y regresa una instancia de {@link PropertyValueResultImpl} con esta lista dentro.
     *
     * @param internationalizer La instancia de {@link Internationalizer} para la cual se desean elementos
     * {@link ComplexPropertyValue}.
     * @return Regresa una instancia con las propieadades {@link ComplexPropertyValue}.
     */
    public PropertyValueResult findAllPropertyValuesWithResultFor(Internationalizer internationalizer) {
        // The result is labelled with the current context key, while the query filters only by the
        // given internationalizer.
        String resourceBundleKey = super.getResourceBundleContext().generateResourceBundleContextKey();
        ComplexPropertyValueDAO complexPropertyValueDAO = (ComplexPropertyValueDAO) super.getPropertyValueDAO(ComplexPropertyValue.class);
        Collection<ComplexPropertyValue> complexPropertiesValues = complexPropertyValueDAO.findAllByInternationalizer(internationalizer);

        return new PropertyValueResultImpl(complexPropertiesValues, resourceBundleKey, super.getResourceBundleContext().getKeySeparator());
    }

    /**
     * Este método registra una propiedad {@link Internationalizable} para el {@link Internationalizer} actual.
     * Una nueva instancia de {@link ComplexPropertyValue} se almacena con el {@link  Internationalizable} y el
     * {@link Internationalizer}. <br>
     * El {@link ResourceBundleContext} especificado debe ser una instancia de {@link ComplexResourceBundleContext}.
     *
     * @param internationalizable La propiedad {@link Internationalizable} que se desea registrar
     * @throws ResourceBundleException
     */
    public void registerPropertyValue(Internationalizable internationalizable) throws ResourceBundleException {
        String extendedKey = null;

        // Same silent skip as the two-argument overload. The context must be a
        // ComplexResourceBundleContext, or the cast below throws ClassCastException.
        if (internationalizable != null && StringHelper.isNotEmpty(internationalizable.getKeyValue())) {
            ComplexResourceBundleContext complexResourceBundleContext = (ComplexResourceBundleContext) super.getResourceBundleContext();

            // The one-argument form does not take an internationalizer, unlike the two-argument
            // overload.
            extendedKey = complexResourceBundleContext.generateExtendedKey(internationalizable.getKeyValue());

            // Only the internationalizable is persisted here. The current internationalizer is
            // looked up from the context and not persisted.
            registerInternationalizable(internationalizable);

            Internationalizer currentInternationalizer = complexResourceBundleContext.findCurrentInternationalizer();

            // The log reads its name, so a null current internationalizer throws
            // NullPointerException here. By then the internationalizable is already persisted.
            LOGGER.info(new StringBuilder().append("Registering property value with internationalizable [").append(internationalizable.getKeyValue()).append("] and current internationalizer [").append(currentInternationalizer.getName()).append("].").toString());

            ComplexPropertyValue complexPropertyValue = null;

            complexPropertyValue = (ComplexPropertyValue) createPropertyValueInstance();
            complexPropertyValue.setExtendedKey(extendedKey);
            complexPropertyValue.setInternationalizable(internationalizable);
            complexPropertyValue.setInternationalizer(currentInternationalizer);

            LOGGER.info("Updating property value.");

            super.getResourceBundleContext().updatePropertyValue(complexPropertyValue);

            LOGGER.info(new StringBuilder().append("Registering property value [").append(complexPropertyValue.getExtendedKey()).append(" = ").append(complexPropertyValue.getText()).append("].").toString());

            super.registerPropertyValue(complexPropertyValue);
        }

    }

}
