/*
 * Language service that queries an injected LanguageDAO directly rather than the inherited generic
 * DAO. Name and locale lookups pass the argument through unchanged; the active and non-active
 * lists share one findAll call and differ only in the Boolean value passed with "active".
 */
package com.ixdetix.architecture.services.impl;

import com.ixdetix.architecture.daos.LanguageDAO;
import com.ixdetix.architecture.persistence.beans.Language;
import com.ixdetix.architecture.services.LanguageService;

import java.util.Collection;

import org.springframework.beans.factory.annotation.Autowired;

public class LanguageServiceImpl extends GenericServiceImpl implements LanguageService {
	
	/**
	 * Field-injected and used directly by every lookup, so it must be set before any call or the
	 * lookups throw NullPointerException.
	 */
	@Autowired
	private LanguageDAO languageDAO;
	
	@Override
	public Language findUniqueByName(String name) {
		return languageDAO.findUniqueByName(name);
	}
	
	@Override
	public Language findUniqueByLocale(String locale) {
		return languageDAO.findUniqueByLocale(locale);
	}

	@Override
	public Collection<Language> findAllActives() {
		// Passes the property name "active" with Boolean.TRUE; findAllNonActives passes
		// Boolean.FALSE instead.
		return languageDAO.findAll("active", Boolean.TRUE);
	}

	@Override
	public Collection<Language> findAllNonActives() {
		return languageDAO.findAll("active", Boolean.FALSE);
	}
	
	public LanguageDAO getLanguageDAO() {
		return languageDAO;
	}
	
	public void setLanguageDAO(LanguageDAO languageDAO) {
		this.languageDAO = languageDAO;
	}
}
