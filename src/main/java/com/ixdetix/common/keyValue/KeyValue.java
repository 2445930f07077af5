package com.ixdetix.common.keyValue;

/**
 * Interface que contendra una clave y un valor.
 */
public interface KeyValue {

    Object getKey();

    Object getValue();

    /**
     * How keys match is up to implementations, and KeyValueImpl compares string forms.
     */
    Boolean isForKey(Object key);
}
