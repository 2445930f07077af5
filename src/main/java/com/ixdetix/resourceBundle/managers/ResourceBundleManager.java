package com.ixdetix.resourceBundle.managers;

import com.ixdetix.dao.generic.exceptions.GenericDAOException;
import com.ixdetix.dao.generic.exceptions.OnDeleteHibernateException;
import com.ixdetix.dao.generic.interfaces.GenericDAO;
import com.ixdetix.resourceBundle.contexts.ResourceBundleContext;
import com.ixdetix.resourceBundle.daos.propertyValue.PropertyValueDAO;
import com.ixdetix.resourceBundle.exceptions.OnRegisterPropertyValueException;
import com.ixdetix.resourceBundle.exceptions.ResourceBundleException;
import com.ixdetix.resourceBundle.propertyValue.PropertyValue;

import java.io.Serializable;
import java.util.Collection;

import org.apache.log4j.Logger;

/**
 * Esta calse define las cualidades generales de un manejador de recursos de internacionalizaciòn.<br>
 * Un manejador de recursos puede regirstrar {@link PropertyValue}s y recuperarlas de acuerdo a una<br>
 * clave única de recurso. Esta clase utiliza un DAO de propiedades {@link PropertyValueDAO} para<br>
 * almacenrlas en algún medio persistente definido por el usuario.
 *
 * @see PropertyValueDAO
 */
@SuppressWarnings("unchecked")
public abstract class ResourceBundleManager {

    private static final Logger LOGGER = Logger.getLogger(ResourceBundleManager.class);

    private ResourceBundleContext resourceBundleContext;
    /**
     * Stored with an erased type. Every getter casts to PropertyValueDAO, so the DAO given to the
     * constructor must implement it, or the first lookup or persist throws ClassCastException.
     */
    private GenericDAO<PropertyValue, Serializable> propertyValueDAO;

    /**
     * Subclasses return their concrete value type, and their register methods depend on that type.
     */
    protected abstract PropertyValue createPropertyValueInstance();

    /**
     * The context must not be null. It is initialized here, during construction and before any
     * subclass constructor body runs.
     */
    public <T extends PropertyValue, Code extends Serializable> ResourceBundleManager(ResourceBundleContext resourceBundleContext, GenericDAO<T, Code> propertyValueDAO) {
        this.propertyValueDAO = (GenericDAO<PropertyValue, Serializable>) propertyValueDAO;
        this.resourceBundleContext = resourceBundleContext;
        this.resourceBundleContext.initializeContext();
    }

    /**
     * Regresa la secuencia de texto utilizado como separador al momento de general la claves extendidas. Estos
     * separadores se utilizan para conformar las llaves de identificación únicas de los elementos {@link PropertyValue}.
     * Las partes de la clave extendidas son la clave de las cadenas de texto y algun criterio o atributo de búsqueda
     * adicional.
     *
     * @return La secuencia de texto utilizada como separador de las claves extendidas.
     */
    public String getSeparator() {
        return resourceBundleContext.getKeySeparator();
    }

    /**
     * Regresa la clave de contexto específicada en el {@link ResourceBundleContext} actual <br>
     * al cunstruir un elemento {@link PropertyValue} o al recuperarlo de la fuente persistente de datos. <br><br>
     * Durate el proceso de recuperación desde la fuente persistente de datos este valor es utilizado para recuperar<br>
     * exclusivamente los elementos {@link PropertyValue}, clave única, que coincidieron con esta clave de contexto.
     *
     * @param languageName El nombre del lenguaje a utilizar como clave de contexto.
     * @return La clave de contexto del {@link ResourceBundleContext} actual.
     */
    public String getResourceBundleContextKey(String languageName) {
        return resourceBundleContext.generateResourceBundleContextKey(languageName);
    }

    /**
     * Regresa la clave de contexto actual, generada por el {@link ResourceBundleContext} especificado.
     *
     * @return La clave de contexto al cual pertenece la instancia.
     */
    public String getResourceBundleContextKey() {
        return resourceBundleContext.generateResourceBundleContextKey();
    }

    /**
     * Regresa el tipo de la instancia, tal como lo define el {@link ResourceBundleContext}.
     *
     * @return El tipo de la instancia de {@link ResourceBundleManager}.
     */
    public String getResourceBundleContextType() {
        return resourceBundleContext.getResourceBundleManagerType();
    }

    /**
     * Este método verifica si la instancia pertenece a algún tipo de de {@link ResourceBundleManager}. El tipo es asignado en la
     * instancia concreta.
     *
     * @param resourceBundleContextType Tipo de la instancia de {@link ResourceBundleManager}.
     * @return TRUE si la instancia pertence al tipo especificado, FALSE en caso contrario.
     */
    public Boolean isResourceBundleContextType(String resourceBundleContextType) {
        return resourceBundleContext.isResourceBundleManagerType(resourceBundleContextType);
    }

    /**
     * Este método almacena una {@link PropertyValue} de acuerdo a la implementación concreta del DAO de propiedades
     * {@link PropertyValueDAO}.
     *
     * @param propertyValue Instancia de la propiedad con toda la información a almacenar.
     * @throws OnRegisterPropertyValueException
     */
    protected void registerPropertyValue(PropertyValue propertyValue) throws OnRegisterPropertyValueException {
        try {
            LOGGER.info("Persisting property value.");

            // Only GenericDAOException is wrapped. Other unchecked exceptions from the DAO pass
            // through unchanged.
            getPropertyValueDAO().persist(propertyValue);

            LOGGER.info("Property value persisted.");
        }
        catch (GenericDAOException e) {
            throw new OnRegisterPropertyValueException("An error occured persisting property value.", e);
        }
    }

    /**
     * Remueve todas las <i>propertyValues</i> accesibles a través del DAO de propiedades de esta instancia.
     * Estas propertyValues son almacenadas utilizando el objeto de acceso a datos {@link GenericDAO}.
     *
     * @throws ResourceBundleException
     */
    public void removeAllPropertiesValues() throws ResourceBundleException {
        try {
            // The count is a separate query used only for the log. It may differ from what
            // deleteAll removes if rows change in between.
            Long count = getPropertyValueDAO().count();

            LOGGER.info(new StringBuilder().append("Removing [").append(count).append("] properties values instances for resource bundle context [").append(getResourceBundleContext().generateResourceBundleContextKey()).append("].").toString());

            // deleteAll is not given the context key; that key appears only in the log message.
            getPropertyValueDAO().deleteAll();
        }
        catch (OnDeleteHibernateException e) {
            // Only OnDeleteHibernateException is converted to ResourceBundleException.
            throw new ResourceBundleException("Error occurred removing properties values.", e);
        }
    }

    protected ResourceBundleContext getResourceBundleContext() {
        return resourceBundleContext;
    }

    /**
     * Replaces the context without calling initializeContext, unlike the constructor.
     */
    protected void setResourceBundleContext(ResourceBundleContext resourceBundleContext) {
        this.resourceBundleContext = resourceBundleContext;
    }

    protected <T extends PropertyValue, H extends Serializable> PropertyValueDAO<T, H> getPropertyValueDAO() {
        return (PropertyValueDAO<T, H>) propertyValueDAO;
    }

    /**
     * The class argument only fixes T for the caller. The same DAO instance is returned whatever
     * class is passed, so the caller's cast depends on the constructor argument.
     */
    protected <T extends PropertyValue, H extends Serializable> PropertyValueDAO<T, H> getPropertyValueDAO(Class<T> propertyValueClass) {
        return (PropertyValueDAO<T, H>) propertyValueDAO;
    }

    protected <T extends PropertyValue, H extends Serializable> void setPropertyValueDAO(PropertyValueDAO<T, H> propertyValueDAO) {
        // The typed parameter means a DAO set here always passes the getters' cast.
        this.propertyValueDAO = (GenericDAO<PropertyValue, Serializable>) propertyValueDAO;
    }

    /**
     * Este método verifica si existe un elemento {@link PropertyValue} asociado con la clave específicada. La búsqueda
     * está acotada por el contexto actual. Podrá regresar <i>TRUE</i> si existe el elemento
     * {@link PropertyValue} correspondiente o <i>FALSE</i> si no existe.
     *
     * @param propertyValueKey Clave del recurso que se desea verificar.
     * @return <i>TRUE</i> si existe el elemento de recurso, <i>FALSE</i> en caso contrario.
     */
    public Boolean containsPropertyValueFor(String propertyValueKey) {
        // The extended key uses the current context. The result is true exactly when
        // findUniqueOrNullByExtendedKey returns a non-null value.
        String extendedKey = getResourceBundleContext().generateExtendedKey(propertyValueKey);
        PropertyValue propertyValue = getPropertyValueDAO().findUniqueOrNullByExtendedKey(extendedKey);

        if (propertyValue != null) return true;

        return false;
    }

    /**
     * Este método busca el único elemento de recurso ({@link PropertyValue}) partiendo de que su clave coincida con
     * la clave extendida generada por el contexto actual.
     *
     * @param propertyValueKey Clave usada para generar una clave extendida con la cual buscar un objeto {@link PropertyValue}.
     * @return Instancia de {@link PropertyValue} o <i>NULL</i>
     */
    public PropertyValue findUniquePropertyValueFor(String propertyValueKey) {
        String extendedKey = getResourceBundleContext().generateExtendedKey(propertyValueKey);

        // Returns null when no value has this extended key.
        return getPropertyValueDAO().findUniqueOrNullByExtendedKey(extendedKey);
    }

    /**
     * Este método busca el elemento único que contenga el valor de clave en toda los elementos {@link PropertyValue}
     * registrados para el lenguaje específicado.
     *
     * @param languageName  Nombre del lenguaje a utilizar en la búsqueda.
     * @param propertyValueKey Clave único del recurso a buscar.
     * @return El elemento de recurso {@link PropertyValue} o <code>NULL</code>.
     */
    public PropertyValue findUniquePropertyValueForLanguageName(String languageName, String propertyValueKey) {
        // Argument order is key first, then language name, matching the register method that takes
        // a language.
        String extendedKey = getResourceBundleContext().generateExtendedKey(propertyValueKey, languageName);

        return getPropertyValueDAO().findUniqueOrNullByExtendedKey(extendedKey);
    }

    /**
     * Este método busca todos los elementos {@link PropertyValue} que han sido registrados en el manejador de
     * recursos bajo la clave de contexto generada para el lenguaje específicado.
     *
     * @param languageName  Nombre del lenguaje utilizado para establecer el contexto al momento de registrar los elementos.
     * @return Una nueva instancia de colección con los recursos extraídos de la fuente de datos persistente.
     */
    public Collection<PropertyValue> findAllPropertiesValuesForLanguageName(String languageName) {
        // This is the context key rather than an extended key, so every value registered under
        // that language is returned.
        String resourceBundleContextKey = getResourceBundleContext().generateResourceBundleContextKey(languageName);

        return getPropertyValueDAO().findAllByResourceBundleContextKey(resourceBundleContextKey);
    }

    /**
     * Este método busca todos los elementos {@link PropertyValue} registrados en la fuente de datos persistente
     * que coincidan con las claves extendidas generadas a partir de las claves y el lenguaje especificados.
     *
     * @param languageName       Nombre del lenguaje utilizado al registrar la propiedad.
     * @param propertiesKeys Claves a partir de las cuales se generan las claves extendidas a buscar.
     * @return Colección de todas las propiedades {@link PropertyValue} encontradas que coincidan con los paramatros.
     */
    public Collection<PropertyValue> findAllPropertiesValuesForLanguageName(String languageName, String[] propertiesKeys) {
        // Each key is extended with the given language, not the context's current one.
        String[] extendedKeys = getResourceBundleContext().generateExtendedKey(propertiesKeys, languageName);

        return getPropertyValueDAO().findAllByExtendedKey(extendedKeys);
    }

    /**
     * Este método permite al usuario especificar una lista de cadenas de texto con las cuales se contruirán un conjunto
     * de claves extendidas que corresponden al formato de la clave primaria de toda <i>propertyValue</i> almacenada en
     * la fuente de datos persistentes.
     *
     * @param propertiesValuesKey Lista de cadenas de texto a utilizar al construir las claves extendidas que se
     *                            utilizarán como criterios de búsqueda.
     * @return Una nueva instancia de colección con los Valores de propiedad deseados.
     */
    public Collection<PropertyValue> findAllPropertiesValuesByArrayFor(String[] propertiesValuesKey) {
        // Same lookup as the varargs and Collection overloads, using the current context.
        String[] extendedKeys = getResourceBundleContext().generateExtendedKey(propertiesValuesKey);

        return getPropertyValueDAO().findAllByExtendedKey(extendedKeys);
    }

    /**
     * Este método permite al usuario especificar una lista de cadenas de texto con las cuales se contruirán un conjunto
     * de claves extendidas que corresponden al formato de la clave primaria de toda <i>propertyValue</i> almacenada en
     * la fuente de datos persistentes.
     *
     * @param propertiesValuesKey Lista de cadenas de texto a utilizar al construir las claves extendidas que se
     *                            utilizarán como criterios de búsqueda.
     * @return Una nueva instancia de colección con los Valores de propiedad deseados.
     */
    public Collection<PropertyValue> findAllPropertiesValuesFor(String... propertiesValuesKey) {
        String[] extendedKeys = getResourceBundleContext().generateExtendedKey(propertiesValuesKey);

        return getPropertyValueDAO().findAllByExtendedKey(extendedKeys);
    }

    /**
     * Este método permite al usuario especificar una lista de cadenas de texto con las cuales se contruirán un conjunto
     * de claves extendidas que corresponden al formato de la clave primaria de toda <i>propertyValue</i> almacenada en
     * la fuente de datos persistentes.
     *
     * @param propertiesValuesKey Lista de cadenas de texto a utilizar al construir las claves extendidas que se
     *                            utilizarán como criterios de búsqueda.
     * @return Una nueva instancia de colección con los Valores de propiedad deseados.
     */
    public Collection<PropertyValue> findAllPropertiesValuesFor(Collection<String> propertiesValuesKey) {
        // A null collection throws NullPointerException. An empty one yields an empty key array,
        // which is passed on to the DAO.
        String[] keysArray = propertiesValuesKey.toArray(new String[propertiesValuesKey.size()]);
        String[] extendedKeys = getResourceBundleContext().generateExtendedKey(keysArray);

        return getPropertyValueDAO().findAllByExtendedKey(extendedKeys);
    }

}
