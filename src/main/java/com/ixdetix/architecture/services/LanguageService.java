/*
 * Service for Language entities: single lookups by name or by locale, and lists of the active or
 * the non-active languages.
 */
package com.ixdetix.architecture.services;

import com.ixdetix.architecture.persistence.beans.Language;
import com.ixdetix.architecture.services.interfaces.GenericService;

import java.util.Collection;

public interface LanguageService extends GenericService {
	public Language findUniqueByName(String name);
	public Language findUniqueByLocale(String locale);
	public Collection<Language> findAllActives();
	public Collection<Language> findAllNonActives();
}
