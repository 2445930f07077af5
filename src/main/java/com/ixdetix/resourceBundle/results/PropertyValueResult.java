package com.ixdetix.resourceBundle.results;

import com.ixdetix.common.keyValue.KeyValueResult;

import java.util.Collection;

/**
 * Los valores de propiedad encontrados, por la clave de su recurso.
 */
public interface PropertyValueResult extends KeyValueResult {

	/**
	 * @return el texto del recurso en el lenguaje indicado, o <code>null</code> si no se encontró
	 */
	String getTextFor(String key, String languageName);

	/**
	 * @return los textos del recurso en todos sus lenguajes
	 */
	Collection<String> getTextsFor(String key);

}
