/*
 * A JPA entity recording one click's remote host, address and port, plus a creation time.
 * ClickUserSpringHibernateDAO queries it by the first three.
 */
package com.ixdetix.architecture.persistence.beans;

import com.ixdetix.architecture.persistence.base.PersistentObject;

import java.util.Date;

import javax.persistence.Entity;

/**
 * Click de un usuario: desde d&oacute;nde y cu&aacute;ndo se hizo.
 */
@Entity
public class ClickUser extends PersistentObject {

	private static final long serialVersionUID = 4417930925608263814L;

	private String remoteHost;
	private String remoteAddress;
	/**
	 * A primitive int, so an unset port reads as 0, never null.
	 */
	private int remotePort;
	private Date creationDate;

	/**
	 * The no-argument constructor lets JPA create instances.
	 */
	public ClickUser() {
	}

	public String getRemoteHost() {
		return remoteHost;
	}

	public void setRemoteHost(String remoteHost) {
		this.remoteHost = remoteHost;
	}

	public String getRemoteAddress() {
		return remoteAddress;
	}

	public void setRemoteAddress(String remoteAddress) {
		this.remoteAddress = remoteAddress;
	}

	public int getRemotePort() {
		return remotePort;
	}

	public void setRemotePort(int remotePort) {
		this.remotePort = remotePort;
	}

	public Date getCreationDate() {
		return creationDate;
	}

	public void setCreationDate(Date creationDate) {
		this.creationDate = creationDate;
	}

}
