/*
 * Builds the list of objects an export writes. It fetches the active languages from the
 * languageService bean and keeps those whose locale equals the "locale" search parameter, or all
 * of them when no locale is given.
 */
package com.ixdetix.webapp.examples;

import com.ixdetix.architecture.flex.locator.ObjectLocator;
import com.ixdetix.architecture.persistence.beans.Language;
import com.ixdetix.architecture.services.LanguageService;
import com.ixdetix.common.keyValue.KeyValueResult;
import com.ixdetix.webapp.search.SearchStrategyCommand;

import java.util.ArrayList;
import java.util.List;

/**
 * An application's search strategy: the active languages, of the locale searched for if any.
 */
public class ActiveLanguagesSearchStrategy implements SearchStrategyCommand {

	public List<Object> findObjectToExport(KeyValueResult searchParameters) {
		List<Object> languages = new ArrayList<Object>();
		LanguageService languageService = ObjectLocator.getBeanByName("languageService");
		for (Language language : languageService.findAllActives()) {
			// With locale=eo only Esperanto is kept. equals is called on the searched value, so a
			// language with a null locale is skipped whenever a locale is searched.
			if (!searchParameters.containsResultFor("locale") || searchParameters.getResultFor("locale").equals(language.getLocale())) {
				languages.add(language);
			}
		}
		return languages;
	}

}
