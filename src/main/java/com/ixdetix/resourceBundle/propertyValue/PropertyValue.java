/*
 * Mapped superclass that gives every property value entity its extended key column and leaves the
 * text and the language match to subclasses. It has no table of its own; its field maps into each
 * subclass's table.
 */
package com.ixdetix.resourceBundle.propertyValue;

import com.ixdetix.architecture.persistence.base.PersistentObject;

import javax.persistence.MappedSuperclass;

/**
 * Texto de un recurso para un lenguaje, identificado por su clave extendida: la clave del contexto,
 * el lenguaje y la clave del recurso.
 */
@MappedSuperclass
public abstract class PropertyValue extends PersistentObject {

	private static final long serialVersionUID = -3960470517296553719L;

	private String extendedKey;

	public abstract String getText();

	/**
	 * @return TRUE si el valor es del lenguaje indicado
	 */
	public abstract Boolean isForLanguage(String languageName);

	public String getExtendedKey() {
		return extendedKey;
	}

	public void setExtendedKey(String extendedKey) {
		this.extendedKey = extendedKey;
	}

}
