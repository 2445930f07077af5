package com.ixdetix.architecture.daos;

import com.ixdetix.architecture.persistence.beans.ConfigurationParameter;
import com.ixdetix.architecture.persistence.ids.ObjectId;
import com.ixdetix.dao.generic.interfaces.GenericDAO;

import java.util.Collection;

/**
 * Configuration parameters keyed by ObjectId. The name lookup comes in a unique form and an OrNull
 * form; findAllowLogErrorMessages returns a primitive boolean, so a caller never receives null
 * from it.
 */
public interface ConfigurationParameterDAO extends GenericDAO<ConfigurationParameter, ObjectId> {

	/**
	 * <p>
	 * Devolver parámetros de configuración por descripción
	 * </p>
	 * 
	 * @param description
	 *            Descripción
	 * @return Collection<ConfigurationParameter>
	 */
	public Collection<ConfigurationParameter> findAllByDescription(final String description);

	/**
	 * <p>
	 * Devolver parámetro de configuración por nombre
	 * </p>
	 * 
	 * @param name
	 *            Nombre
	 * @return ConfigurationParameter
	 */
	public ConfigurationParameter findUniqueByName(final String name);

	/**
	 * <p>
	 * Devolver parámetro de configuración por nombre
	 * </p>
	 * 
	 * @param name
	 *            Nombre
	 * @return ConfigurationParameter
	 */
	public ConfigurationParameter findUniqueOrNullByName(final String name);

	/**
	 * <p>
	 * Devolver el valor del parámetro de configuración por el cual se deben
	 * determinar si se deben loguear errores
	 * </p>
	 * 
	 * @return boolean
	 */
	public boolean findAllowLogErrorMessages();
}
