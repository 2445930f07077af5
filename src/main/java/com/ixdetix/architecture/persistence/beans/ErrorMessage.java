/*
 * A JPA entity that records an error raised by the application: free-text details and the moment
 * it was created, both stored exactly as they are set.
 */
package com.ixdetix.architecture.persistence.beans;

import com.ixdetix.architecture.persistence.base.PersistentObject;

import java.util.Date;

import javax.persistence.Entity;

/**
 * Mensaje de error registrado por la aplicaci&oacute;n.
 */
@Entity
public class ErrorMessage extends PersistentObject {

	private static final long serialVersionUID = -1744352280571520367L;

	private String otherDetails;
	private Date fechaCreacion;

	public ErrorMessage() {
	}

	public String getOtherDetails() {
		return otherDetails;
	}

	public void setOtherDetails(String otherDetails) {
		this.otherDetails = otherDetails;
	}

	/**
	 * Returns the stored Date instance itself, so a caller that mutates it also changes the value
	 * this entity holds.
	 */
	public Date getFechaCreacion() {
		return fechaCreacion;
	}

	public void setFechaCreacion(Date fechaCreacion) {
		this.fechaCreacion = fechaCreacion;
	}

}
