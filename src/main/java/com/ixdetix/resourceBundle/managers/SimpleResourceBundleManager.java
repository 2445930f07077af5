package com.ixdetix.resourceBundle.managers;

import com.ixdetix.common.helpers.StringHelper;
import com.ixdetix.dao.generic.exceptions.OnDeleteHibernateException;
import com.ixdetix.dao.generic.interfaces.GenericDAO;
import com.ixdetix.resourceBundle.contexts.ResourceBundleContext;
import com.ixdetix.resourceBundle.exceptions.InvalidPropertyValueKeyException;
import com.ixdetix.resourceBundle.exceptions.OnRegisterPropertyValueException;
import com.ixdetix.resourceBundle.exceptions.ResourceBundleException;
import com.ixdetix.resourceBundle.propertyValue.PropertyValue;
import com.ixdetix.resourceBundle.propertyValue.impl.SimplePropertyValue;
import com.ixdetix.resourceBundle.results.PropertyValueResult;
import com.ixdetix.resourceBundle.results.impl.PropertyValueResultImpl;

import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Esta clase contiene las funcionalidades para registrar strings como {@link SimplePropertyValue}s así como<br>
 * para obtener los registros persistidos de de {@link SimplePropertyValue} para un nombre específico de lenguaje y<br>
 * recuperarlos integrados dentro de un {@link PropertyValueResult}. Esta clase utiliza el DAO<br>
 * {@link PropertyValueDAO} para persistir y recuperar las instancias de {@link SimplePropertyValue}.
 *
 * @see ResourceBundleManager
 * @see PropertyValueDAO
 */
@SuppressWarnings("unchecked")
public class SimpleResourceBundleManager extends ResourceBundleManager {

    private static final Logger LOGGER = Logger.getLogger(SimpleResourceBundleManager.class);

    /**
     * The raw DAO must also implement PropertyValueDAO, because the parent casts it on every use.
     */
    public SimpleResourceBundleManager(ResourceBundleContext resourceBundleContext, GenericDAO propertyValueDAO) {
        super(resourceBundleContext, propertyValueDAO);
    }

    /**
     * Este método registra un valor para el lenguaje indicado.
     *
     * @param propertyValueKey Clave del recurso a registrar.
     * @param label        Valor de la cadena que se desea almacenar.
     * @param languageName Lenguaje utilizado al generar la clave extendida del elemento {@link PropertyValue}.
     * @throws OnRegisterPropertyValueException
     */
    public void registerPropertyValue(String propertyValueKey, String label, String languageName) throws OnRegisterPropertyValueException {
        String extendedKey = null;

        // A null or empty key throws InvalidPropertyValueKeyException. The label and language name
        // are not checked and are passed on as given.
        if (StringHelper.isNotEmpty(propertyValueKey)) {
            LOGGER.info(new StringBuilder().append("Generating key for property value key [").append(propertyValueKey).append("].").toString());

            // The extended key uses the given language, not the context's current one. The same
            // name is also stored on the value.
            extendedKey = getResourceBundleContext().generateExtendedKey(propertyValueKey, languageName);

            LOGGER.info(new StringBuilder().append("Extended key generated [").append(extendedKey).append("] for property value key [").append(propertyValueKey).append("].").toString());

            LOGGER.info("Creating property value instance.");

            // No cast is needed because the override below narrows the return type to
            // SimplePropertyValue.
            SimplePropertyValue propertyValue = createPropertyValueInstance();
            propertyValue.setExtendedKey(extendedKey);
            propertyValue.setLanguageName(languageName);
            propertyValue.setLabel(label);

            LOGGER.info("Updating property value.");

            // The context updates the value only after all three fields are set and before it is
            // persisted.
            super.getResourceBundleContext()
                    .updatePropertyValue(propertyValue);

            LOGGER.info("Registering property value.");

            super.registerPropertyValue(propertyValue);
        }
        else throw new InvalidPropertyValueKeyException(new StringBuilder().append("Invalid property value key [")
                .append(propertyValueKey)
                .append("]. Property value key must NOT be a null or empty value.")
                .toString());
    }

    /**
     * Este método registra un valor para el lenguaje actual del contexto.
     *
     * @param propertyValueKey Clave del recurso a registrar.
     * @param label        Valor de la cadena que se desea almacenar.
     * @throws ResourceBundleException
     */
    public void registerPropertyValue(String propertyValueKey, String label) throws ResourceBundleException {
        String extendedKey = null;

        if (StringHelper.isNotEmpty(propertyValueKey)) {
            LOGGER.info(new StringBuilder().append("Generating key for property value key [").append(propertyValueKey).append("].").toString());

            // The key is built without an explicit language. The language stored two lines below
            // is the one the context reports at this moment.
            extendedKey = getResourceBundleContext().generateExtendedKey(propertyValueKey);

            LOGGER.info(new StringBuilder().append("Extended key generated [").append(extendedKey).append("].").toString());

            LOGGER.info("Creating property value instance.");

            SimplePropertyValue propertyValue = createPropertyValueInstance();
            propertyValue.setExtendedKey(extendedKey);
            propertyValue.setLanguageName(getResourceBundleContext().getCurrentLanguageName());
            propertyValue.setLabel(label);

            LOGGER.info("Updating property value.");

            super.getResourceBundleContext()
                    .updatePropertyValue(propertyValue);

            LOGGER.info("Registering property value.");

            super.registerPropertyValue(propertyValue);
        }
        else throw new InvalidPropertyValueKeyException(new StringBuilder().append("Invalid property value key [")
                .append(propertyValueKey)
                .append("]. Property value key must NOT be a null or empty value.")
                .toString());
    }

    @Override
    protected SimplePropertyValue createPropertyValueInstance() {
        return new SimplePropertyValue();
    }


    /**
     * Este método recupera todas los elementos {@link SimplePropertyValue} registrados de forma persistente para
     * el nombre de lenguaje especificado.
     *
     * @param languageName Nombre del lenguaje de los elementos que se desea recuperar.
     * @return Los {@link SimplePropertyValue} almacenados para el valor de cadena de un lenguaje en una instancia
     * de {@link PropertyValueResultImpl}.
     */
    public PropertyValueResult findAllPropertiesValuesWithLanguageName(String languageName) {
        // The context key is built for the given language, and the result carries that key and the
        // current separator.
        String resourceBundleKey = super.getResourceBundleContext().generateResourceBundleContextKey(languageName);
        // A checked cast: the DAO must return a List here, or a ClassCastException follows.
        List<PropertyValue> propertyValues = (List<PropertyValue>) super.getPropertyValueDAO().findAllByResourceBundleContextKey(resourceBundleKey);

        return new PropertyValueResultImpl(propertyValues, resourceBundleKey, super.getResourceBundleContext().getKeySeparator());
    }


    /**
     * Este método recupera todas los elementos {@link SimplePropertyValue} registrados de forma persistente en la fuente
     * de datos persistente para la clave de contexto actual. La clave indicada no se usa en la búsqueda.
     *
     * @param propertyValueKey Clave de recurso (no utilizada en la búsqueda).
     * @return Todos los elementos {@link SimplePropertyValue} almacenados en una instancia de{@link PropertyValueResultImpl}.
     */
    public PropertyValueResult findAllPropertiesValuesFor(String propertyValueKey) {
        String resourceBundleContextKey = super.getResourceBundleContext().generateResourceBundleContextKey();
        // Runs the same query as findAllPropertiesValues().
        List<PropertyValue> propertyValues = (List<PropertyValue>) super.getPropertyValueDAO().findAllByResourceBundleContextKey(resourceBundleContextKey);

        return new PropertyValueResultImpl(propertyValues, resourceBundleContextKey, super.getResourceBundleContext().getKeySeparator());
    }

    /**
     * Este método recupera todas los elementos {@link SimplePropertyValue} registrados de forma persistente en la fuente
     * de datos persistente para la clave de contexto actual.
     *
     * @return Todos los elementos {@link SimplePropertyValue} almacenados en una instancia de{@link PropertyValueResultImpl}.
     */
    public PropertyValueResult findAllPropertiesValues() {
        String resourceBundleKey = super.getResourceBundleContext().generateResourceBundleContextKey();
        List<PropertyValue> propertyValues = (List<PropertyValue>) super.getPropertyValueDAO().findAllByResourceBundleContextKey(resourceBundleKey);

        return new PropertyValueResultImpl(propertyValues, resourceBundleKey, super.getResourceBundleContext().getKeySeparator());
    }

    /**
     * Este método borra de la fuente de datos persistente un elemento {@link PropertyValue} acorde al contexto y a la llave
     * extendida generada a partir de la clave específicada como parámetro de este método.
     *
     * @param propertyValueKey Clave lógica del recurso a remover.
     * @throws ResourceBundleException
     */
    public void removePropertyValueWith(String propertyValueKey) throws ResourceBundleException {
        try {
            String extendedKey = super.getResourceBundleContext().generateExtendedKey(propertyValueKey);

            // The count is used for the existence check and the log before deleting.
            Long count = super.getPropertyValueDAO().countAllWithExtendedKey(extendedKey);

            // Long is unboxed for the comparison, so a null count from the DAO throws
            // NullPointerException. A missing key throws before anything is deleted.
            if (count == 0) {
                throw new ResourceBundleException(new StringBuilder().append("Property value [").append(propertyValueKey).append("] with extended key [").append(extendedKey).append("] not found.").toString());
            }

            LOGGER.info(new StringBuilder().append("Removing [").append(count).append("] properties values instances with extended key [")
                    .append(extendedKey)
                    .append("] for resource bundle context [")
                    .append(super.getResourceBundleContext().generateResourceBundleContextKey())
                    .append("].").toString());

            // Runs only after at least one match was counted.
            super.getPropertyValueDAO().deleteUniqueByExtendedKey(extendedKey);
        }
        catch (OnDeleteHibernateException e) {
            // Only delete failures reach this handler. The not-found exception above is thrown as
            // is.
            throw new ResourceBundleException(new StringBuilder().append("Error occurred removing property value [").append(propertyValueKey).append("].").toString(), e);
        }
    }

    /**
     * Este método recorre una colección de propieadedes y las registra con la clave y el valor.
     *
     * @param propertiesValues Colección con las propiedades encontradas.
     * @throws ResourceBundleException
     */
    public void registerPropertiesValues(Map<String, String> propertiesValues) throws ResourceBundleException {
        // A null or empty map does nothing. Entries are registered in the map's iteration order
        // under the current context language.
        if (propertiesValues != null && propertiesValues.size() > 0) {
            LOGGER.info(new StringBuilder().append("Registering [").append(propertiesValues.size()).append("] properties values.").toString());

            for (String key : propertiesValues.keySet()) {
                // The first invalid or failing key stops the loop. Earlier entries have already
                // been handed to the DAO by then.
                registerPropertyValue(key, propertiesValues.get(key));
            }
        }
    }

    /**
     * Este método regresa la cadena correcta a través de la propiedad seleccionada.
     *
     * @param propertyValueKey clave de la propiedad que se desea obtener.
     * @return la propiedad de tipo {@link String}.
     */
    public String findUniquePropertyValueForKey(String propertyValueKey) {
        // The extended key uses the current context. The context key is computed only for the log.
        String extendedKey = super.getResourceBundleContext().generateExtendedKey(propertyValueKey);
        String contextKey = super.getResourceBundleContext().generateResourceBundleContextKey();

        LOGGER.info(new StringBuilder().append("Finding property value [")
                .append(propertyValueKey)
                .append("]  with extended key [")
                .append(extendedKey)
                .append("] for resource bundle context [").append(contextKey).append("].").toString());

        PropertyValue propertyValue = super.getPropertyValueDAO().findUniqueOrNullByExtendedKey(extendedKey);

        // Returns an empty string when nothing is found, so callers cannot tell a missing key from
        // an empty stored text.
        return propertyValue != null ? propertyValue.getText() : "";
    }

    /**
     * Este método regresa la cadena de texto que se ha almacenado en el momento de registrar la clave de recurso
     * asociada. La búsqueda está acotada a la clave de recurso y el lenguaje especificado.
     *
     * @param languageName       Nombre del lenguaje a utilizr durante la búsqueda.
     * @param propertyValueKey Clave del recurso a utilizar en la búsqueda.
     * @return El valor de texto almacenado o una cadena vacía si no se encuentra.
     */
    public String findUniquePropertyValueFor(String languageName, String propertyValueKey) {
        String extendedKey = super.getResourceBundleContext().generateExtendedKey(propertyValueKey, languageName);
        String contextKey = super.getResourceBundleContext().generateResourceBundleContextKey(languageName);

        LOGGER.info(new StringBuilder().append("Finding property value [").append(propertyValueKey).append("]  with extended key [").append(extendedKey).append("] for resource bundle context [").append(contextKey).append("].").toString());

        // The cast requires the stored value to be a SimplePropertyValue, or it throws
        // ClassCastException. This method returns getLabel, while findUniquePropertyValueForKey
        // returns getText.
        SimplePropertyValue propertyValue = (SimplePropertyValue) super.getPropertyValueDAO().findUniqueOrNullByExtendedKey(extendedKey);

        return propertyValue != null ? propertyValue.getLabel() : "";
    }

}
