/*
 * Holds only the id of the entity owning a collection. The empty constructor and setter let it be
 * filled property by property, while the other constructor reads the id through HibernateUtils.
 */
package com.ixdetix.architecture.flex.serialization.converter;

import com.ixdetix.architecture.flex.hibernate.HibernateUtils;

import java.io.Serializable;

public class PersistentCollectionPlaceholder {

    private Serializable parentId;

    public Serializable getParentId() {
        return parentId;
    }

    public void setParentId(Serializable parentId) {
        this.parentId = parentId;
    }

    public PersistentCollectionPlaceholder() {
    }

    public PersistentCollectionPlaceholder(Object parentObject) {
        this.parentId = HibernateUtils.getObjectId(parentObject);
    }

}
