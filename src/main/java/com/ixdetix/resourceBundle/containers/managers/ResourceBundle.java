package com.ixdetix.resourceBundle.containers.managers;

import com.ixdetix.resourceBundle.exceptions.InvalidResourceBundleManagerException;
import com.ixdetix.resourceBundle.exceptions.OnFindPropertyValueException;
import com.ixdetix.resourceBundle.exceptions.PropertyValueKeyNotFoundException;
import com.ixdetix.resourceBundle.exceptions.ResourceBundleTypeNotFoundException;
import com.ixdetix.resourceBundle.managers.ResourceBundleManager;
import com.ixdetix.resourceBundle.propertyValue.PropertyValue;
import com.ixdetix.resourceBundle.results.PropertyValueResult;
import com.ixdetix.resourceBundle.results.impl.PropertyValueResultImpl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Se encarga de recuperar datos globalizados desde diferentes fuentes de datos.
 */
public class ResourceBundle implements Serializable
{
	private static final long serialVersionUID = 8917008507011808422L;

	/**
	 * Todos los proveedores de recursos que se recorreran para recuperar datos globalizados.
	 */
	private Collection<ResourceBundleManager> resourceBundleManagers;

	/**
	 * Constructor sin parametros. Debe invocar el m&eacute;todo
	 * {@link #addResourceBundleManager(ResourceBundleManager)} para
	 * gestionarla correctamente.
	 */
	public ResourceBundle()
	{
		resourceBundleManagers = new ArrayList<ResourceBundleManager>();
	}

	/**
	 * Contructor con todos los proveedores de recursos que gestionar&aacute;.
	 * 
	 * @param resourceBundleManagers
	 * Coleccion de proveedores de recursos globalizados.
	 */
	public ResourceBundle(final Collection<ResourceBundleManager> resourceBundleManagers)
	{
		super();
		// The collection is kept as passed, not copied, so later changes by the caller show
		// through here. Its entries skip the duplicate-type check that addResourceBundleManager
		// applies.
		this.resourceBundleManagers = resourceBundleManagers;
	}

	/**
	 * Constructor con todos los proveedores de recursos que se deben gestionar.
	 * 
	 * @param resourceBundleManagers
	 * Proveedores de recursos globalizados.
	 */
	public ResourceBundle(final ResourceBundleManager... resourceBundleManagers)
	{
		// A list is created before adding because addResourceBundleManager reads the field. A null
		// or empty argument leaves it empty.
		this.resourceBundleManagers = new ArrayList<ResourceBundleManager>();

		transformResourceBundleManager(resourceBundleManagers);
	}

	/**
	 * Revisa si el proveedor &uacute;nico de recursos por tipo ya existe.
	 * 
	 * @param resourceBundleManager
	 * Proveedor de recursos globalizados.
	 * 
	 * @return Si ya existe.
	 */
	public boolean containsResourceBundleManager(final ResourceBundleManager resourceBundleManager)
	{
		boolean contains = false;

		// A manager counts as present when it is equal to a managed one, or when its context type
		// matches one while ignoring case. So "Db" and "DB" cannot both be added.
		if (resourceBundleManagers.contains(resourceBundleManager))
			contains = true;
		else
			for (final ResourceBundleManager manager : resourceBundleManagers)
				if (manager.getResourceBundleContextType().equalsIgnoreCase(resourceBundleManager.getResourceBundleContextType()))
				{
					contains = true;
					break;
				}

		return contains;
	}

	/**
	 * Eliminar&aacute; un proveedor de recursos gestionado.
	 * 
	 * @param resourceBundleManager
	 * Proveedor a eliminar.
	 */
	public void removeResourceBundleManager(final ResourceBundleManager resourceBundleManager)
	{
		// Removal uses equals only, not the context type. Once removed, that type can be added
		// again.
		resourceBundleManagers.remove(resourceBundleManager);
	}

	/**
	 * Agrega a la coleccion un proveedor de recursos.
	 * 
	 * @param resourceBundleManager
	 * Proveedor a agregar.
	 */
	public void addResourceBundleManager(final ResourceBundleManager resourceBundleManager)
	{
		// Rejects the manager by throwing instead of returning false. The varargs constructor
		// therefore fails as soon as it meets a repeated type, and managers added before it stay
		// in the list.
		if (!containsResourceBundleManager(resourceBundleManager))
			resourceBundleManagers.add(resourceBundleManager);
		else
			throw new InvalidResourceBundleManagerException("Resource bundle manager couldn't add. It already there is a resource bundle manager with type / name ["
					+ resourceBundleManager.getResourceBundleContextType() + "].");
	}

	/**
	 * Agregar tipos de proovedores de recursos.
	 * 
	 * @param resourceBundleManagers
	 * Proveedores de recursos.
	 */
	private void transformResourceBundleManager(final ResourceBundleManager... resourceBundleManagers)
	{
		// A null or empty array adds nothing and does not fail.
		if (resourceBundleManagers != null && resourceBundleManagers.length > 0)
			for (final ResourceBundleManager resourceBundleManager : resourceBundleManagers)
				addResourceBundleManager(resourceBundleManager);
	}

	/**
	 * Encuentra un unico valor de propiedad con un idioma preferencial. Vera todos proveedores de
	 * recursos para recuperar todos las textos de todas propiedades asociadas a la clave pasada.
	 * {@code languageName} es el idioma del cual se recuperar&aacute;n todos los valores.
	 * 
	 * @param key
	 * Clave de la propiedad.
	 * @param languageName
	 * Encode de idioma preferencial para extraer todos los valores de propiedas Seg&uacute;n el
	 * idioma.
	 * 
	 * @return Valor &uacute;nico de la propiedad.
	 * 
	 * @throws Exception
	 * Si la cantidad de valores encontrados es mayor a 1.
	 */
	public String findUniquePropertyValueWithLanguageName(final String key, final String languageName)
	{
		// The helper takes the language first and the keys second, which is the reverse of this
		// method's parameters.
		final PropertyValueResult propertyValueResult = findPropertyValueResultWithLanguageName(languageName, key);
		final Long resultSize = propertyValueResult.resultSize();

		// Only more than one entry fails. An empty result passes, and getTextFor decides what a
		// missing key returns.
		if (resultSize > 1)
			throw new OnFindPropertyValueException("Property value not unique [" + resultSize + "] for [" + key + "].");

		return propertyValueResult.getTextFor(key, languageName);
	}

	/**
	 * Encuentra un unico valor de propiedad. Vera todos proveedores de recursos para recuperar
	 * todos las textos de todas propiedades asociadas a la clave pasada.
	 * 
	 * @param key
	 * Clave de la propiedad a recuperar.
	 * 
	 * @return Valor &uacute;nico de la propiedad.
	 * 
	 * @throws Exception
	 * Si la cantidad de valores encontrados es mayor a 1.
	 */
	public String findUniquePropertyValue(final String key)
	{
		final PropertyValueResult propertyValueResult = findAllPropertiesValues(key);
		final Long resultSize = propertyValueResult.resultSize();

		if (resultSize > 1)
			throw new OnFindPropertyValueException("Property value not unique [" + resultSize + "] for [" + key + "].");

		// Stays null when no text exists for the key, which the caller sees as "not found".
		String value = null;

		for (final String text : propertyValueResult.getTextsFor(key))
		{
			// Only the first text is wanted. The size check above already rejected results with
			// more than one entry.
			value = text;
			break;
		}

		return value;
	}

	/**
	 * Encuentra un &uacute;nico valor de propiedad con un encode de idioma definido. Vera todos
	 * proveedores de recursos para recuperar todos las textos de todas propiedades asociadas a la
	 * clave pasada.
	 * 
	 * @param key
	 * Clave de la propiedad a recuperar.
	 * @param languageName
	 * Idioma preferencial para retornar el valor de la propiedad.
	 * 
	 * @return Texto de la propiedad.
	 * 
	 * @throws Exception
	 * Sino se encuentre o devuelve m&aacute;s de un elemento.
	 */
	public String forceFindUniquePropertyValueWithLanguageName(final String key, final String languageName)
	{
		String text = findUniquePropertyValueWithLanguageName(key, languageName);

		// A null text is the only case treated as missing.
		if (text == null)
			throw new PropertyValueKeyNotFoundException("Property value key [" + key + "] not found.");

		return text;
	}

	/**
	 * Encuenta todos los textos de las propiedades para las claves indicadas.
	 * <b>{@code propertiesValuesKeys}</b> son las claves a recuperar los textos.
	 * 
	 * @param propertiesValuesKeys
	 * Keys de las propiedades a recuperar.
	 * 
	 * @return Resultado de los textos de las propiedades por claves de propiedades.
	 */
	public PropertyValueResult findAllPropertiesValues(final String... propertiesValuesKeys)
	{
		PropertyValueResult propertyValueResult = null;

		// With no keys the managers are not queried. An empty result is built with an empty
		// context key and separator instead.
		if (propertiesValuesKeys != null && propertiesValuesKeys.length > 0)
			propertyValueResult = findPropertyValueResult(propertiesValuesKeys);
		else
			propertyValueResult = new PropertyValueResultImpl(new ArrayList<PropertyValue>(), "", "");

		return propertyValueResult;
	}

	/**
	 * Encuentra los textos de todas las propiedades por encode de idioma.{@code languageName} es
	 * el idioma del cual se recuperar&aacute;n todos los valores.
	 * 
	 * @param languageName
	 * Encode de idioma.
	 * 
	 * @return Todos los textos de las propiedades por encode de idioma.
	 */
	public PropertyValueResult findAllPropertiesValuesWithLanguageName(final String languageName)
	{
		return findPropertyValueResultWithLanguageName(languageName);
	}

	/**
	 * Encuenta todos los textos de las propiedades para las claves indicadas, bas&aacute;ndose en
	 * un encode de idioma. <b>{@code propertiesValuesKeys}</b> son las claves a recuperar los
	 * textos.
	 * 
	 * @param languageName
	 * Encode de idioma a recuperar.
	 * @param propertiesValuesKeys
	 * Claves de las propiedad a las cual recuperar los textos.
	 * 
	 * @return Textos de todas las propiedades por clave, seg&uacute;n idioma preferencial.
	 */
	public PropertyValueResult findAllPropertiesValuesWithLanguageName(final String languageName, final String... propertiesValuesKeys)
	{
		PropertyValueResult propertyValueResult = null;

		// With no keys, every property of the language is returned rather than an empty result.
		if (propertiesValuesKeys != null && propertiesValuesKeys.length > 0)
			propertyValueResult = findPropertyValueResultWithLanguageName(languageName, propertiesValuesKeys);
		else
			propertyValueResult = findPropertyValueResultWithLanguageName(languageName);

		return propertyValueResult;
	}

	/**
	 * Todos las propiedades por clave deben tener valor.
	 * 
	 * @param propertiesValuesKeys
	 * Claves de las propiedad a las cual recuperar los textos.
	 * 
	 * @throws Exception
	 * Sı la cantidad de claves de propiedades no es igual a la cantidad encontrada de ellas.
	 */
	public PropertyValueResult forceFindAllPropertiesValues(final String... propertiesValuesKeys)
	{
		// The expected size is taken from the requested keys. For example, {"a", "b"} expects 2.
		final Long resultSizeExpected = longArraySize(propertiesValuesKeys);
		final PropertyValueResult propertyValueResult = findAllPropertiesValues(propertiesValuesKeys);

		return checkPropertyValueResult(propertyValueResult, resultSizeExpected);
	}

	/**
	 * Todos las propiedades por clave deben tener valor.
	 * 
	 * @param propertiesValuesKeys
	 * Claves de las propiedad a las cual recuperar los textos.
	 * @param languageName
	 * Encode de idioma a recuperar.
	 * 
	 * @throws Exception
	 * Sı la cantidad de claves de propiedades no es igual a la cantidad encontrada de ellas.
	 */
	public PropertyValueResult forceFindAllPropertiesValuesWithLanguageName(final String languageName, final String... propertiesValuesKeys)
	{
		final Long resultSizeExpected = longArraySize(propertiesValuesKeys);
		final PropertyValueResult propertyValueResult = findAllPropertiesValuesWithLanguageName(languageName, propertiesValuesKeys);

		return checkPropertyValueResult(propertyValueResult, resultSizeExpected);
	}

	/**
	 * Encuenta todos los textos de las propiedades para las claves indicadas. <b>
	 * {@code propertiesValuesKeys}</b> son las claves a recuperar los textos.
	 * 
	 * @param propertiesValuesKeys
	 * Claves de las propiedades a recuperar.
	 * 
	 * @return Todos los valores de las propiedades.
	 */
	public PropertyValueResult findAllPropertiesValuesByArray(final String[] propertiesValuesKeys)
	{
		// Unlike the varargs overload, this one has no empty-key shortcut, so an empty array is
		// still sent to every manager.
		return findPropertyValueResult(propertiesValuesKeys);
	}

	/**
	 * Encuentra todos los textos de las propiedades por encode de idioma. <b>
	 * {@code propertiesValuesKeys}</b> son las claves a recuperar los textos.
	 * 
	 * @param internationalizerName
	 * Encode de idioma al cual acceder para recuperar los textos.
	 * @param propertiesValuesKeys
	 * Claves de las propiedades qeu recuperar.
	 * 
	 * @return Resultado con todos los textos correspondientes a las propiedades por sus claves por
	 * encode de idioma indicado.
	 */
	public PropertyValueResult findAllPropertiesValuesWithInternationalizerNameByArray(final String internationalizerName,
			final String[] propertiesValuesKeys)
	{
		return findPropertyValueResultWithLanguageName(internationalizerName, propertiesValuesKeys);
	}

	/**
	 * Todas las propiedades debern tener algún valor.
	 * 
	 * @param propertiesValuesKeys
	 * Claves a buscar.
	 * 
	 * @return Todos los textos de las propiedades por clave.
	 */
	public PropertyValueResult forceFindAllPropertiesValuesByArray(final String[] propertiesValuesKeys)
	{
		final Long resultSizeExpected = longArraySize(propertiesValuesKeys);
		final PropertyValueResult propertyValueResult = findAllPropertiesValuesByArray(propertiesValuesKeys);

		return checkPropertyValueResult(propertyValueResult, resultSizeExpected);
	}

	/**
	 * Todas las propiedades debern tener algún valor.
	 * 
	 * @param propertiesValuesKeys
	 * Claves de las propiedades a buscar.
	 * @param languageName
	 * Encode de idioma al cual recuperar los textos correspondientes a las claves de las
	 * propiedades.
	 * 
	 * @return Todos los textos de las propiedades por clave y encode de idioma.
	 */
	public PropertyValueResult forceFindAllPropertiesValuesWithLanguageNameByArray(final String languageName, final String[] propertiesValuesKeys)
	{
		final Long resultSizeExpected = longArraySize(propertiesValuesKeys);
		final PropertyValueResult propertyValueResult = findAllPropertiesValuesWithLanguageName(languageName, propertiesValuesKeys);

		return checkPropertyValueResult(propertyValueResult, resultSizeExpected);
	}

	/**
	 * Obtiene el tama&ntilde;o de un arreglo.
	 * 
	 * @param propertiesValuesKeys
	 * Arreglo a calcular su tama&ntilde;o.
	 * 
	 * @return Tama&ntilde;o del arreglo.
	 */
	private Long longArraySize(final String[] propertiesValuesKeys)
	{
		// A null array counts as 0. Otherwise the value is the array length, for example 3 keys
		// give 3L.
		return Long.valueOf(propertiesValuesKeys != null ? propertiesValuesKeys.length : 0);
	}

	/**
	 * <b>Revisa&nbsp;{@code propertyValueResult}</b> si la cantidad de elementos es igual a
	 * <b>{@code resultSizeExpected}</b>.
	 * 
	 * @return <ul>
	 *         <li>Si son iguales no sucede nada.</li>
	 *         <li>Si son diferentes se lanza una excepci&oacute;n.</li>
	 *         </ul>
	 */
	private PropertyValueResult checkPropertyValueResult(final PropertyValueResult propertyValueResult, final Long resultSizeExpected)
	{
		// Fails on any mismatch, fewer or more. For example, 2 keys with 1 entry found gives
		// "Expected: 2 - Found: 1".
		if (!propertyValueResult.hasResultSize(resultSizeExpected))
			throw new PropertyValueKeyNotFoundException("Properties values size [ Expected: " + resultSizeExpected + " - Found: " + propertyValueResult.resultSize() + "].");

		return propertyValueResult;
	}

	/**
	 * Encuentra todos los textos de las propiedades. <b>{@code propertiesValuesKeys}</b> son las
	 * claves a recuperar los textos.
	 * 
	 * @param propertiesValuesKeys
	 * Claves de las propiedades a recuperar.
	 * 
	 * @return Todos los textos de las propiedades por claves.
	 */
	public PropertyValueResult findAllPropertiesValues(final Collection<String> propertiesValuesKeys)
	{
		// Goes straight to the managers, so an empty collection is still queried, unlike the
		// varargs overload.
		final String[] propertiesKeys = propertiesValuesKeys.toArray(new String[0]);
		return findPropertyValueResult(propertiesKeys);
	}

	/**
	 * Encuentra todos los textos de las propiedades dadas las claves de ellas.
	 * <b>{@code propertiesValuesKeys}</b> son las claves a recuperar los textos.
	 * 
	 * @param internationalizerName
	 * Encode de idioma al cual recuperar los textos de las propiedades.
	 * @param propertiesValuesKeys
	 * Claves de las propiedades a recuperar los textos.
	 * 
	 * @return Resultado que contine los textos de las propiedades por sus claves.
	 */
	public PropertyValueResult findAllPropertiesValuesWithInternationalizerName(final String internationalizerName,
			final Collection<String> propertiesValuesKeys)
	{
		final String[] propertiesKeys = propertiesValuesKeys.toArray(new String[0]);
		return findPropertyValueResultWithLanguageName(internationalizerName, propertiesKeys);
	}

	/**
	 * Debe encontrar todos propiedades por clave.
	 * 
	 * @param propertiesValuesKeys
	 * Lista de claves de las propiedades a encontrar.
	 * 
	 * @return Todos los textos de las propiedades por clave.
	 */
	public PropertyValueResult forceFindAllPropertiesValues(final Collection<String> propertiesValuesKeys)
	{
		// This calls the Collection overload of findAllPropertiesValues, not the varargs one, so
		// empty input does not take the empty-result shortcut.
		final String[] propertiesKeys = propertiesValuesKeys.toArray(new String[0]);
		final Long resultSizeExpected = longArraySize(propertiesKeys);
		final PropertyValueResult propertyValueResult = findAllPropertiesValues(propertiesValuesKeys);

		return checkPropertyValueResult(propertyValueResult, resultSizeExpected);
	}

	/**
	 * Debe encontrar todos propiedades por claves y retornar los textos por encode de idioma.
	 * 
	 * @param propertiesValuesKeys
	 * Lista de claves de las propiedades a encontrar.
	 * @param internationalizerName
	 * Encode de idioma.
	 * 
	 * @return Todos los textos de las propiedades por clave y encode de idioma.
	 */
	public PropertyValueResult forceFindAllPropertiesValuesWithInternationalizerName(final String internationalizerName,
			final Collection<String> propertiesValuesKeys)
	{
		final String[] propertiesKeys = propertiesValuesKeys.toArray(new String[0]);
		final Long resultSizeExpected = longArraySize(propertiesKeys);
		final PropertyValueResult propertyValueResult = findAllPropertiesValuesWithInternationalizerName(internationalizerName, propertiesValuesKeys);

		return checkPropertyValueResult(propertyValueResult, resultSizeExpected);
	}

	/**
	 * Encuentra los valores de las propiedades por clave y encode de idioma.
	 * 
	 * @param languageName
	 * Encode de idioma.
	 * @param propertiesValuesKeys
	 * Claves de las propiedades a recuperar.
	 * 
	 * @return Todos los textos de las propiedades por clave.
	 */
	private PropertyValueResult findPropertyValueResultWithLanguageName(final String languageName, final String... propertiesValuesKeys)
	{
		PropertyValueResult propertyValueResult = null;

		// The first manager's result becomes the accumulator, and later ones are merged into it in
		// collection order. Each part keeps its own manager's context key and separator. With no
		// managers the method returns null.
		for (final ResourceBundleManager resourceBundleManager : resourceBundleManagers)
		{
			final Collection<PropertyValue> propertiesValues = resourceBundleManager.findAllPropertiesValuesForLanguageName(languageName, propertiesValuesKeys);
			// The context key depends on the language here, unlike the key-only lookup.
			final String resourceBundleContextKey = resourceBundleManager.getResourceBundleContextKey(languageName);
			final String separator = resourceBundleManager.getSeparator();

			if (propertyValueResult != null)
				propertyValueResult.addKeyValueResult(new PropertyValueResultImpl(propertiesValues, resourceBundleContextKey, separator));
			else
				propertyValueResult = new PropertyValueResultImpl(propertiesValues, resourceBundleContextKey, separator);
		}

		return propertyValueResult;
	}

	/**
	 * Encuentra todos la colecci&oacute; de valores de las propiedades por un encode de idioma.
	 * 
	 * @param languageName
	 * Encode de idioma.
	 * 
	 * @return Devuelta la colecci&oacute;n de textos de las propiedades que tiene ese idioma.
	 */
	private PropertyValueResult findPropertyValueResultWithLanguageName(final String languageName)
	{
		PropertyValueResult propertyValueResult = null;

		// The merge rule is the same as in the keyed overload: the first manager's result is the
		// base, and the method returns null when there are no managers.
		for (final ResourceBundleManager resourceBundleManager : resourceBundleManagers)
		{
			final Collection<PropertyValue> propertiesValues = resourceBundleManager.findAllPropertiesValuesForLanguageName(languageName);
			final String resourceBundleContextKey = resourceBundleManager.getResourceBundleContextKey(languageName);
			final String separator = resourceBundleManager.getSeparator();

			if (propertyValueResult != null)
				propertyValueResult.addKeyValueResult(new PropertyValueResultImpl(propertiesValues, resourceBundleContextKey, separator));
			else
				propertyValueResult = new PropertyValueResultImpl(propertiesValues, resourceBundleContextKey, separator);
		}

		return propertyValueResult;
	}

	/**
	 * Encuentra todos los textos de las propiedades por clave.
	 * 
	 * @param propertiesValuesKeys
	 * Claves de las propiedades a recuperar.
	 * 
	 * @return Coleccion de textos de las propiedades.
	 */
	private PropertyValueResult findPropertyValueResult(final String... propertiesValuesKeys)
	{
		PropertyValueResult propertyValueResult = null;

		// Uses the language-independent context key. As above, the first manager's result is the
		// base, and the method returns null when there are no managers.
		for (final ResourceBundleManager resourceBundleManager : resourceBundleManagers)
			if (propertyValueResult != null)
				propertyValueResult.addKeyValueResult(new PropertyValueResultImpl(resourceBundleManager.findAllPropertiesValuesFor(propertiesValuesKeys),
						resourceBundleManager.getResourceBundleContextKey(), resourceBundleManager.getSeparator()));
			else
				propertyValueResult = new PropertyValueResultImpl(resourceBundleManager.findAllPropertiesValuesFor(propertiesValuesKeys),
						resourceBundleManager.getResourceBundleContextKey(), resourceBundleManager.getSeparator());

		return propertyValueResult;
	}

	/**
	 * Encuentra el tipo de proovedor de recurso.
	 * 
	 * @param resourceBundleType
	 * Tipo de proovedor a buscar.
	 * 
	 * @return Proovedor de recurso globalizado.
	 * 
	 * @throws ResourceBundleTypeNotFoundException
	 * Si no se encentra el tipo del proovedor de recurso.
	 */
	public ResourceBundleManager findResourceBundleManager(final String resourceBundleType)
	{
		ResourceBundleManager resourceBundleManager = null;

		// Returns the first manager whose type matches, following the collection order.
		for (final ResourceBundleManager manager : resourceBundleManagers)
			if (manager.isResourceBundleContextType(resourceBundleType))
			{
				resourceBundleManager = manager;
				break;
			}

		// Throws when no manager matches, so callers never receive null.
		if (resourceBundleManager == null)
			throw new ResourceBundleTypeNotFoundException("Resource bundle manager type [" + resourceBundleType + "] not found.");

		return resourceBundleManager;
	}
}
