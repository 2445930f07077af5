/*
 * Keeps objects of one class in an in-memory map keyed by name. The map is filled one object at a
 * time, from a supplied map, or from the optional GenericDAO's findAll. Names come from the caller
 * or, for the unnamed add and the DAO load, from ObjectProviderNameAnnotationManager, which must
 * first accept the provider's class. Adding never replaces an existing name; only overridesObject
 * replaces, and only for names already present.
 */
package com.ixdetix.common.providers.base;

import com.ixdetix.common.providers.annotations.Identificator;
import com.ixdetix.common.providers.exceptions.ObjectNotSupportIdentifierNameException;
import com.ixdetix.common.providers.managers.ObjectProviderNameAnnotationManager;
import com.ixdetix.dao.generic.interfaces.GenericDAO;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ObjectProvider<T> implements Serializable {

	private static final long serialVersionUID = -7316755382389671384L;
	
	private ObjectProviderNameAnnotationManager manager = new ObjectProviderNameAnnotationManager();

	private Class<T> objectProviderClass = null;

	private Map<String, T> objects = new HashMap<String, T>();

	private GenericDAO<T, Serializable> genericDAO = null;

	public ObjectProvider(GenericDAO<T, Serializable> genericDAO, Class<T> classObject) {
		this(classObject);
		this.genericDAO = genericDAO;
	}
	
	public ObjectProvider(Class<T> classObject) {
		objectProviderClass = classObject;
	}

	public GenericDAO<T, Serializable> getGenericDAO() {
		return genericDAO;
	}

	public void setGenericDAO(GenericDAO<T, Serializable> genericDAO) {
		this.genericDAO = genericDAO;
	}

	public boolean containsObject(final String name) {
		return objects.containsKey(name);
	}

	/**
	 * Returns true only if the name existed and its previous value was non-null; a name absent
	 * from the map stays absent.
	 */
	public boolean overridesObject(final String name, final T value) {
		boolean overrided = false;
		if (this.containsObject(name)) {
			overrided = objects.put(name, value) != null;
		}
		return overrided;
	}
	
	/**
	 * A duplicate name leaves the stored object untouched and returns false.
	 */
	public boolean addObject(final String name, final T object) {
		boolean added = false;
		if (!containsObject(name)) {
			added = this.objects.put(name, object) == null;
		}
		return added;
	}
	
	public boolean addObject(final T object) {
		boolean added = false;
		if(manager.canIdentifyObjectByName(getObjectProviderClass())){
			String name = manager.getIdentifierNameFor(object);
			added = this.addObject(name, object);
			return added;
		}
		throw new ObjectNotSupportIdentifierNameException(new StringBuilder().append("Objects' class [").append(getObjectProviderClass()).append("] don't support identifier object name with [").append(Identificator.class.getSimpleName()).append("] annotation.").toString());
	}

	/**
	 * A name mapped to a null object is still removed but reports false.
	 */
	public boolean removeObject(final String name) {
		if (objects.remove(name) != null) {
			return true;
		}
		return false;
	}

	public T providesObject(final String name) {
		return objects.get(name);
	}

	public void clear() {
		objects.clear();
	}

	/**
	 * Clearing first lets the reload store every fresh object, since addObject skips names already
	 * present.
	 */
	public int reinitialize() {
		clear();
		return initialize();
	}

	/**
	 * Without a DAO nothing is loaded and 0 is returned. With a DAO, the count covers only newly
	 * added names, so two loaded objects that share a name count once.
	 */
	public int initialize() {
		int quantityInitialized = 0;
		if(genericDAO != null){
			Collection<T> initializeObjects = genericDAO.findAll();
			if(manager.canIdentifyObjectByName(getObjectProviderClass())){
				for (T t : initializeObjects) {
					String name = manager.getIdentifierNameFor(t);
					if(addObject(name, t)){
						quantityInitialized ++;
					}
				}
				return quantityInitialized;
			}
			throw new ObjectNotSupportIdentifierNameException(new StringBuilder().append("Objects' instances [").append(getObjectProviderClass()).append("] don't support identifier object name with [").append(Identificator.class.getSimpleName()).append("] annotation.").toString());
		}
		return quantityInitialized;
	}

	public int initialize(final Map<String, T> mapObjects) {
		int quantityInitialized = 0;
		Set<String> keySet = mapObjects.keySet();
		for (String key : keySet) {
			T object = mapObjects.get(key);
			if (addObject(key, object)) {
				quantityInitialized ++;
			}
		}
		return quantityInitialized;
	}
	
	protected Class<?> getObjectProviderClass() {
		return objectProviderClass;
	}

	public int quantityObject() {
		return objects.size();
	}
	

	/**
	 * Returns the map's live values view, so later adds and removals show through it.
	 */
	protected Collection<T> getValues() {
		return objects.values();
	}

		
}
