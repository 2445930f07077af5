/*
 * A concrete entity with a creation date, a many-to-many set of languages and the inherited name,
 * so one instance carries both a detected scalar and a detected collection.
 */
package com.ixdetix.architecture.syncronization;

import com.ixdetix.architecture.persistence.beans.Language;
import com.ixdetix.architecture.syncronization.annotations.ChangeDetection;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Entity;
import javax.persistence.ManyToMany;

/**
 * An application's entity with a date and a lazy set of languages whose changes are detected.
 */
@Entity
@SuppressWarnings("serial")
public class DetectedEntity extends DetectedBase {

	private Date created;

	/**
	 * Starts as an empty set and has no setter, so callers change it in place through
	 * getLanguages.
	 */
	@ManyToMany
	@ChangeDetection("DETECTED_LANGUAGES_CHANGED")
	private Set<Language> languages = new HashSet<Language>();

	public Date getCreated() {
		return created;
	}

	public void setCreated(Date created) {
		this.created = created;
	}

	public Set<Language> getLanguages() {
		return languages;
	}

}
