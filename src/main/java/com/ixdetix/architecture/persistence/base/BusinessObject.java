/*
 * Base for persisted entities that identifies each instance by an ObjectId, stored in the
 * 36-character ID column through a custom Hibernate type. Equality, hash code and ordering all go
 * through that id, so two instances with equal ids behave as the same object in sets and maps.
 */
package com.ixdetix.architecture.persistence.base;

import com.ixdetix.architecture.persistence.ids.ObjectId;
import com.ixdetix.common.helpers.ObjectIdHelper;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

import org.hibernate.annotations.Type;

@MappedSuperclass
public abstract class BusinessObject implements Serializable{

	private static final long serialVersionUID = -1281322143495754442L;

	@Id
	@Column (name= "ID", length = 36)
	@Type(type = "com.ixdetix.architecture.hibernate3.converters.ObjectIdConverter")
	private ObjectId objectId;

	/**
	 * Every new instance gets an id from ObjectIdHelper at once, before any setId call.
	 */
	protected BusinessObject(){
		//aqui se puede definir el id
		objectId = ObjectIdHelper.createObjectId();
	}


	/**
	 * Orders by id; the argument must be a BusinessObject, or the cast throws ClassCastException.
	 */
	public int compareTo  (Object otherObject){	 

		BusinessObject otherBusinessObject = (BusinessObject) otherObject;

		return getId().compareTo(otherBusinessObject.getId());

	} 


	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof BusinessObject)) return false;

		final BusinessObject businessObject = (BusinessObject) o;

		// Two objects with null ids count as equal; otherwise the ids must match.
		if (getId() != null ? !getId().equals(businessObject.getId()) : businessObject.getId() != null) return false;

		return true;
	}

	public int hashCode() {
		return (getId() != null ? getId().hashCode() : 0);
	}


	public ObjectId getId(){
		return objectId;
	}
	
	public void setId(ObjectId objectId){
		this.objectId=  objectId;
	}

	public String getIdAsString(){

		return getId().getIdAsString();
	}

}
