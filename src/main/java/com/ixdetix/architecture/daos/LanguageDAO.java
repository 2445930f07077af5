package com.ixdetix.architecture.daos;

import com.ixdetix.architecture.persistence.beans.Language;
import com.ixdetix.architecture.persistence.ids.ObjectId;
import com.ixdetix.dao.generic.interfaces.GenericDAO;

import java.util.Collection;

/**
 * Languages keyed by ObjectId, looked up by name or locale string. Active and not active languages
 * are fetched by two separate methods that take no arguments.
 */
public interface LanguageDAO extends GenericDAO<Language, ObjectId> {

	/**
	 * <p>
	 * Devolver idioma por su nombre
	 * </p>
	 * 
	 * @param name
	 *            Nombre del idioma
	 * @return Language
	 */
	public Language findUniqueByName(final String name);

	/**
	 * <p>
	 * Devolver idioma por su locale
	 * </p>
	 * 
	 * @param locale
	 *            Locale del idioma
	 * @return Language
	 */
	public Language findUniqueByLocale(final String locale);

	/**
	 * <p>
	 * Devolver todos los idiomas activos
	 * </p>
	 * 
	 * @return Collection<Language>
	 */
	public Collection<Language> findAllByActive();

	/**
	 * <p>
	 * Devolver todos los idiomas no activos
	 * </p>
	 * 
	 * @return Collection<Language>
	 */
	public Collection<Language> findAllByNotActive();
}
