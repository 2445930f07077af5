package com.ixdetix.common.clonable;

/**
 * Implementors build their own deep copy. The return type is Object, so callers must cast it.
 */
public interface DeepClonable {

    /**
     * This method is used to make a deep clone of an Object.
     * @return a deep copy of the object.
     */
    public Object deepClonable();
}
