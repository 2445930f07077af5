package com.ixdetix.common.interfaces;

import com.ixdetix.architecture.persistence.ids.ObjectId;

import java.io.Serializable;

/**
 * Interfaz que define el comportamiento esperado de un objecto con id.
 * 
 * @see com.ixdetix.architecture.persistence.ids.ObjectId
 * 
 */
public interface Identificable extends Serializable, Comparable {
    /**
     * Implementors must also supply compareTo(Object) from the raw Comparable.
     */
    ObjectId getId();
}
