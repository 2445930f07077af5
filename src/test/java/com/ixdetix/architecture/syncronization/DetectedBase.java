/*
 * Gives every test entity that extends it a plain name property on top of PersistentObject. As a
 * mapped superclass it has no table of its own, and its field is mapped into each subclass's
 * table.
 */
package com.ixdetix.architecture.syncronization;

import com.ixdetix.architecture.flex.annotations.serialization.Serialization;
import com.ixdetix.architecture.flex.serialization.SerializationType;
import com.ixdetix.architecture.persistence.base.PersistentObject;
import com.ixdetix.architecture.syncronization.annotations.ChangeDetection;

import javax.persistence.MappedSuperclass;

/**
 * An application's base entity, serialized by its fields, whose name changes are detected.
 */
@MappedSuperclass
@Serialization(type = SerializationType.FIELD)
@SuppressWarnings("serial")
public abstract class DetectedBase extends PersistentObject {

	/**
	 * The only detected field at this level; subclasses add their own detected fields beside it.
	 */
	@ChangeDetection("DETECTED_NAME_CHANGED")
	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
