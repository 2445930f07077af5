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
        // Key Integer 5 is found both by 5 and by its text "5", the form getKey() gives.
        return this.key.equals(key) || getKey().equals(key);
    }

    public String toString() {
        StringBuilder string = new StringBuilder();
        string.append("'").append(getKey()).append("'='").append(getValue()).append("';");
        return string.toString();
    }
}
