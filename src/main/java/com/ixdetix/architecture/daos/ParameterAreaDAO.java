package com.ixdetix.architecture.daos;

import com.ixdetix.architecture.persistence.beans.ParameterArea;
import com.ixdetix.architecture.persistence.ids.ObjectId;
import com.ixdetix.dao.generic.interfaces.GenericDAO;

import java.util.Collection;

/**
 * Parameter areas keyed by ObjectId. Name lookup has a unique and an OrNull form; description
 * search returns a Collection, so several areas may share a description.
 */
public interface ParameterAreaDAO extends GenericDAO<ParameterArea, ObjectId> {

	/**
	 * <p>
	 * Devolver el área del parámetro por nombre
	 * </p>
	 * 
	 * @param name
	 *            Nombre
	 * @return ParameterArea
	 */
	public ParameterArea findUniqueByName(String name);

	/**
	 * <p>
	 * Devolver el área del parámetro por nombre
	 * </p>
	 * 
	 * @param name
	 *            Nombre
	 * @return ParameterArea
	 */
	public ParameterArea findUniqueOrNullByName(String name);

	/**
	 * <p>
	 * Devolver el área del parámetro por su descripción
	 * </p>
	 * 
	 * @param description
	 *            Descripción
	 * @return Collection<ParameterArea>
	 */
	public Collection<ParameterArea> findAllByDescription(String description);
}
