/*
 * Persistent JPA entity that holds a text of up to 1500 characters and a flag marking whether that
 * text is label text.
 */
package com.ixdetix.resourceBundle.domain;

import com.ixdetix.architecture.persistence.base.PersistentObject;

import javax.persistence.Column;
import javax.persistence.Entity;

@Entity
public class Texto extends PersistentObject {
	
	private static final long serialVersionUID = -4661906639856549214L;

	@Column(length=1500)
	private String texto;
	
	/**
	 * Starts as false and maps to a non-nullable column, so it must not be null when the entity is
	 * persisted.
	 */
	@Column(nullable=false, unique=false, updatable=true)
	private Boolean labelText = false;
	
	public Texto() {
	}
	
	public Texto(String text) {
		this.setTexto(text);
	}
	
	public Texto(String text, Boolean label) {
		this.setTexto(text);
		// A null label keeps the default false instead of storing null in the non-nullable column.
		if (label != null) {
			this.setLabelText(label);
		}
	}
	
	// ----------------------------
	// ---- GETTER AND SETTER -----
	// ----------------------------
	
	public void setLabelText(Boolean labelText) {
		this.labelText = labelText;
	}

	public Boolean getLabelText() {
		return labelText;
	}
	
	public void setTexto(String texto) {
		this.texto = texto;
	}

	public String getTexto() {
		return texto;
	}
}
