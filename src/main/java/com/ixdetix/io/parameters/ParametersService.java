/*
 * Keeps a registry that maps names to objects and can be searched in both directions. addParameter
 * and overrideParameter both validate their input through checkParameters first. Add refuses a
 * name or an object that is already present, and override only replaces the object under an
 * existing name. Lookups go from name to object or from object back to its name, and both throw
 * ParameterNotFoundException when nothing matches.
 */
package com.ixdetix.io.parameters;

import com.ixdetix.common.helpers.StringHelper;
import com.ixdetix.io.exceptions.ParameterNotAddedException;
import com.ixdetix.io.exceptions.ParameterNotFoundException;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ParametersService {
	/**
	 * Because this is a HashMap, iteration order is unspecified, so the key that
	 * findParameter(Object) returns is unspecified when one object is stored under several names.
	 */
	private Map<String, Object> parameters = new HashMap<String, Object>();

	public void overrideParameter(String name, Object parameter) {
		checkParameters(name, parameter);
		if (containsParameter(name)) {
			this.parameters.put(name, parameter);
		} else {
			throw new ParameterNotFoundException(new StringBuilder("Parameter name [")
					.append(name)
					.append("] not found to overrided parameter with new paramater [")
					.append(parameter.toString())
					.append("].").toString());
		}
	}
	
	private void checkParameters(String name, Object parameter) {
		if(!isAValidParameterName(name)) {
			throw new ParameterNotAddedException(new StringBuilder("Parameter name [")
					.append(name).append("] must NOT be NULL or an empty string.").toString());
		}else if(!isAValidParameterObject(parameter)) {
			throw new ParameterNotAddedException(new StringBuilder("Parameter [")
					.append(parameter)
					.append("] must NOT be NULL.").toString());
		}
	}
	
	/**
	 * An object whose toString() is blank after trimming is rejected as well as null. For example,
	 * an empty StringBuilder fails here.
	 */
	private boolean isAValidParameterObject(Object parameter) {
		if (parameter == null || parameter.toString().trim().length() <= 0) {
			return false;
		} else {
			return true;
		}	
	}

	private boolean isAValidParameterName(String name) {
		if (name == null || name.trim().length() <= 0) {
			return false;
		} else {
			return true;
		}
	}

	public void addParameter(String name, Object parameter) {
		checkParameters(name, parameter);
		// parameter has static type Object, so this call resolves to the value-checking overload,
		// while the next call, with a String, checks keys. The object is tested first, so an
		// object already stored fails even under a new name.
		if (!containsParameter(parameter)) {
			if (!containsParameter(name)) {
				this.parameters.put(name, parameter);
			} else {
				throw new ParameterNotAddedException(new StringBuilder("Parameter name [")
						.append(name).append("] was found at service asociated with parameter [")
						.append(findParameter(name).toString()).append("]").toString());
			}
		} else {
			throw new ParameterNotAddedException(new StringBuilder("Parameter [")
					.append(parameter.toString()).append("] was found at service asociated with parameter name [")
					.append(findParameter(parameter).toString()).append("]").toString());
		}
	}

	public Object findParameter(String name) {
		if (containsParameter(name)) {
			return this.parameters.get(name);
		} else {
			throw new ParameterNotFoundException(new StringBuilder("Parameter [")
					.append(name).append("] not found at parameters service [")
					.append(StringHelper.convertToPlainString(this.parameters.values())).append("].").toString());
		}
	}
	
	/**
	 * Walks every key and keeps the first whose value equals parameter. isFound stops later
	 * matches from replacing it, but the loop still runs to the end. Stored values are never null,
	 * since checkParameters runs before every put.
	 */
	public String findParameter(Object parameter) {
		if (containsParameter(parameter)) {
			String name = null;
			boolean isFound = false;
			Iterator<String> keys = this.parameters.keySet().iterator();
			while(keys.hasNext()) {
				String key = keys.next();
				if(!isFound && this.parameters.get(key).equals(parameter)) {
					isFound = true;
					name = key;
				}
			}
			return name;
		} else {
			throw new ParameterNotFoundException(new StringBuilder("Parameter object [")
					.append(parameter).append("] not found at parameters service [")
					.append(StringHelper.convertToPlainString((Collection) this.parameters.keySet())).append("].").toString());
		}
	}

	/**
	 * Returns null for an absent name, whereas findParameter throws.
	 */
	public Object removeParameter(String name) {
		return this.parameters.remove(name);
	}

	public boolean containsParameter(String name) {
		return this.parameters.containsKey(name);
	}

	public boolean containsParameter(Object parameter) {
		return this.parameters.containsValue(parameter);
	}

	public Integer quantityParameters() {
		return this.parameters.size();
	}

	public void clearParameters() {
		this.parameters.clear();
	}

}
