/*
 * A JPA entity for a search tag: a label, a description and how many times that tag was searched.
 * No method here changes the count on its own; it changes only through setOccurrences.
 */
package com.ixdetix.architecture.persistence.beans;

import com.ixdetix.architecture.persistence.base.PersistentObject;

import javax.persistence.Entity;

/**
 * Etiqueta de b&uacute;squeda y la cantidad de veces que se busc&oacute;.
 */
@Entity
public class TagSearch extends PersistentObject {

	private static final long serialVersionUID = 6804512836245915029L;

	private String label;
	private String description;
	/**
	 * A Long object, so a row with no count loads as null rather than zero.
	 */
	private Long occurrences;

	public TagSearch() {
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Long getOccurrences() {
		return occurrences;
	}

	public void setOccurrences(Long occurrences) {
		this.occurrences = occurrences;
	}

}
