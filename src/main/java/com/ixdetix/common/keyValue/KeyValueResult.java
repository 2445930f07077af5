/*
 * Declares a key-to-value lookup result: values are fetched by key, all keys or values can be
 * listed, and pairs are added singly, from a collection or from another result, or removed by key.
 */
package com.ixdetix.common.keyValue;

import java.util.Collection;

/**
 * Clase que contendra mis resultados obtenidos via key-value.
 */
public interface KeyValueResult {

    Object getResultFor(Object key);

    <T>Collection<T> findAllResults();

    <T>Collection<T> findAllKeys();

    Long resultSize();

    Boolean hasResult();

    Boolean hasResultSize(Long resultSize);

    void addKeyValueResult(KeyValueResult keyValueResult);

    <T extends KeyValue> void addAll(Collection<T> keyValues);

    Boolean containsResultFor(Object key);

    <T extends KeyValue> void addKeyValue(T keyValue);

    <T> void addKeyValue(T key, T value);

    <T> Boolean removeKeyValue(T key);

    <T extends KeyValue> Boolean removeKeyValue(T key);
}
