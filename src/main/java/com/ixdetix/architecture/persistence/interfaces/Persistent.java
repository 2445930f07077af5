/*
 * Contract for entities that record creation and update dates, and that also take Hibernate's
 * classic lifecycle and validation callbacks plus a state-synchronizing hook.
 */
package com.ixdetix.architecture.persistence.interfaces;

import java.util.Date;

import org.hibernate.classic.Lifecycle;
import org.hibernate.classic.Validatable;

public interface Persistent extends Synchronizable , Lifecycle , Validatable{
	public Date getCreationDate();
	public void setUpdateDate(Date updateDate);
	public void setCreationDate(Date creationDate);
	public Date getUpdateDate();
}
