package com.ixdetix.architecture.daos;

import com.ixdetix.architecture.persistence.beans.Country;
import com.ixdetix.architecture.persistence.ids.ObjectId;
import com.ixdetix.dao.generic.interfaces.GenericDAO;

/**
 * Countries keyed by ObjectId, looked up uniquely by code, short code or name. Among these methods
 * only the name lookup has an OrNull form.
 */
public interface CountryDAO extends GenericDAO<Country, ObjectId> {

	/**
	 * <p>
	 * Devolver país por código
	 * </p>
	 * 
	 * @param code
	 *            Código
	 * @return Country
	 */
	public Country findUniqueByCode(String code);

	/**
	 * <p>
	 * Devolver país por código corto
	 * </p>
	 * 
	 * @param shortCode
	 *            Código corto
	 * @return Country
	 */
	public Country findUniqueByShortCode(String shortCode);

	/**
	 * <p>
	 * Devolver país por su nombre
	 * </p>
	 * 
	 * @param name
	 *            Nombre
	 * @return Country
	 */
	public Country findUniqueByName(String name);

	/**
	 * <p>
	 * Devolver país por nombre o nulo
	 * </p>
	 * 
	 * @param name
	 *            Nombre
	 * @return Country
	 */
	public Country findUniqueOrNullByName(String name);
}
