/*
 * Identifier type for persisted objects, comparable and serializable, exposing itself and its text
 * form.
 */
package com.ixdetix.architecture.persistence.ids;

import com.ixdetix.common.interfaces.Identificable;

import java.io.Serializable;

public interface ObjectId 
	extends Identificable,
		Serializable, 
		Comparable {
	

	public String getIdAsString();

    public ObjectId getId(); 

}
