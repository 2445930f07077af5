/*
 * Keeps key-value pairs in an ArrayList in insertion order and finds them by a linear scan using
 * KeyValue.isForKey, so the first matching pair wins. Adds never check for an existing key, so
 * duplicates are kept. Presence checks and both removals go through getResultFor, so a pair whose
 * value is null counts as absent.
 */
package com.ixdetix.common.keyValue.impl;

import com.ixdetix.common.helpers.StringHelper;
import com.ixdetix.common.keyValue.KeyValue;
import com.ixdetix.common.keyValue.KeyValueResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

/**
 * Implementacion de la interface KeyValueResult.
 */
public class KeyValueResultImpl implements KeyValueResult {

    //Atributos
    private Collection<KeyValue> keyValues;

    //Constructor
    public KeyValueResultImpl() {
        super();
        // The list must exist before any add; otherwise adds would throw NullPointerException.
        setKeyValues(new ArrayList<KeyValue>());
    }

    public KeyValueResultImpl(final Map<String, String> properties) {
        super();
        setKeyValues(new ArrayList<KeyValue>());
        for (String key : properties.keySet()) {
            // Each map entry becomes a KeyValueImpl, in the order the map's keySet iterates.
            addKeyValue(key, properties.get(key));
        }
    }

    //Interface
    public <T extends KeyValue> void addAll(final Collection<T> keysValues) {
        getKeyValues().addAll(keysValues);
    }

    public void addKeyValueResult(final KeyValueResult keyValueResult) {
        Collection<Object> keys = keyValueResult.findAllKeys();
        for (Object key : keys) {
            // Values are looked up by key rather than paired by position. If the source holds key
            // "a" twice with values 1 and 2, both copies here get value 1.
            Object value = keyValueResult.getResultFor(key);
            addKeyValue(new KeyValueImpl(key, value));
        }
    }

    public Boolean containsResultFor(Object key) {
        // A pair stored with a null value is reported as absent.
        if (getResultFor(key) != null) {
            return true;
        }
        return false;
    }

    public <T>Collection<T> findAllKeys() {
        Collection<T> keys = new ArrayList<T>();
        for (KeyValue keyValue : keyValues) {
            // Unchecked cast. For KeyValueImpl pairs the elements are the key's toString text,
            // whatever T is.
            keys.add((T) keyValue.getKey());
        }
        return keys;
    }

    public <T> Collection<T> findAllResults() {
        Collection<T> keys = new ArrayList<T>();
        for (KeyValue keyValue : keyValues) {
            keys.add((T) keyValue.getValue());
        }
        return keys;
    }

    public Object getResultFor(Object key) {
        for (KeyValue keyValue : keyValues) {
            if (keyValue.isForKey(key)) {
                return keyValue.getValue();
            }
        }
        return null;
    }

    public Boolean hasResult() {
        if (keyValues.size() > 0) {
            return true;
        }
        return false;
    }

    public Boolean hasResultSize(Long resultSize) {
        if (hasResult() &&
            keyValues.size() == (resultSize.longValue())) {
            return true;
        }
        return false;
    }

    public Long resultSize() {
        return Long.valueOf(keyValues.size());
    }

    protected Collection<KeyValue> getKeyValues() {
        return keyValues;
    }

    protected void setKeyValues(Collection<KeyValue> keyValues) {
        this.keyValues = keyValues;
    }

    public <T extends KeyValue> void addKeyValue(final T keyValue) {
        this.keyValues.add(keyValue);
    }

    public <T> void addKeyValue(final T key, final T value) {
        addKeyValue(new KeyValueImpl(key, value));
    }

    public <T>Boolean removeKeyValue(T key) {
        // This returns false without scanning when the matched value is null. Otherwise only the
        // first matching pair is removed.
        if (containsResultFor(key)) {
            KeyValue keyValueFound = null;
            for (KeyValue keyValue : this.keyValues) {
                if (keyValue.isForKey(key)) {
                    keyValueFound = keyValue;
                    break;
                }
            }
            if (keyValueFound != null) {
                return this.keyValues.remove(keyValueFound);
            }
        }
        return Boolean.FALSE;
    }

    public <T extends KeyValue> Boolean removeKeyValue(T key) {
        if (containsResultFor(key.getKey())) {
            boolean found = false;
            for (KeyValue keyValue : this.keyValues) {
                if (keyValue.isForKey(key.getKey())) {
                    found = true;
                    break;
                }
            }
            if (found) {
                // The argument itself is removed using the list's equals-based remove, not the
                // pair found by the scan.
                return this.keyValues.remove(key);
            }
        }
        return Boolean.FALSE;
    }

    public String toString() {
        return StringHelper.convertToPlainString(getKeyValues());
    }
}
