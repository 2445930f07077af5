/*
 * Casts each PersistentObject to the caller's type T without conversion; an incompatible T fails
 * only where the result is used.
 */
package com.ixdetix.architecture.transformers;

import com.ixdetix.architecture.persistence.base.PersistentObject;

import org.apache.commons.collections15.Transformer;

public class PersistentObjecToTTransformer<T> implements Transformer<PersistentObject, T> {

    @SuppressWarnings("unchecked")
    @Override
    public T transform(PersistentObject in) {
        return (T) in;
    }

}
