/*
 * ObjectId backed by a UUID, whose string form is both the id text and the value read and written
 * through getUuid and setUuid.
 */
package com.ixdetix.architecture.persistence.ids.impl;

import com.ixdetix.architecture.persistence.ids.ObjectId;
import com.ixdetix.common.interfaces.Identificable;

import org.safehaus.uuid.UUID;

public class ObjectIdImpl implements ObjectId {

	private static final long serialVersionUID = -8061896516485596421L;


	private UUID uuid;



	public ObjectIdImpl(UUID uuid) {

		this.uuid = uuid;
	}


	public String toString() {
		return uuid.toString();   
	}

	public int compareTo  (Object otherObject){	 
		ObjectIdImpl otherObjectId = (ObjectIdImpl) otherObject;
		return uuid.compareTo(otherObjectId.uuid);

	} 

	public boolean equals(Object _otherObject) {

		if (this == _otherObject) return true;

		if (!(_otherObject instanceof Identificable )) return false;

		// Any Identificable is compared through the id it returns, which is taken to be an
		// ObjectIdImpl; null uuids on both sides count as equal.
		final ObjectIdImpl _otherObjectId = (ObjectIdImpl) ((Identificable )_otherObject).getId();

		if (uuid != null ? !uuid.equals(_otherObjectId.uuid) : _otherObjectId.uuid != null) return false;

		return true;

	}

	public int hashCode() {
		return (uuid!=null? uuid.hashCode() :0);

	}

	/* (non-Javadoc)
	 * @see com.ixdetix.architecture.persistence.ids.ObjectId#getId()
	 */
	public ObjectId getId() {
		return this;
	}

	/* (non-Javadoc)
	 * @see com.ixdetix.architecture.persistence.ids.ObjectId#getIdAsString()
	 */
	public String getIdAsString(){
		return this.toString();
	}


	public ObjectIdImpl() {}


	public void setUuid(final String uuid) {
		// Parses the text back into a UUID, the reverse of getUuid.
		this.uuid = new UUID(uuid);
	}

	public String getUuid() {
		return toString();
	}


}
