package com.ixdetix.common.keyValue.impl;

import com.ixdetix.common.keyValue.KeyValue;

/**
 * Clase que define dos valores asociados.
 */
public class KeyValueImpl implements KeyValue {

    //Atributos
    private Object key;
    private Object value;

    //Constructor
    public KeyValueImpl(Object key, Object value) {
        super();
        // A null key is accepted here, but getKey(), isForKey() and toString() then throw
        // NullPointerException.
        this.key = key;
        this.value = value;
    }

    //Metodos interface
    public Object getKey() {
        // la clave se entrega siempre como String
        return key.toString();
    }

    public Object getValue() {
        return value;
    }

    public Boolean isForKey(Object key) {
        // Key Integer 5 becomes "5", so isForKey(5) is false and isForKey("5") is true.
        return getKey().equals(key);
    }

    public String toString() {
        StringBuilder string = new StringBuilder();
        string.append("'").append(getKey()).append("'='").append(getValue()).append("';");
        return string.toString();
    }
}
