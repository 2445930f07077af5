package com.ixdetix.common.converters.base;

import org.apache.commons.collections15.Transformer;

/**
 * Returns a transformer chosen by the desired type. Because of the wildcards, callers must cast it
 * before use.
 */
public interface ObjectTransformer{

    /**
     * This method return a converter for a specific input type
     * @param desiredType type for which the transformer will be obtained
     * @return {@link Transformer}
     */
    @SuppressWarnings("unchecked")
    public Transformer<? extends Object, ? extends Object> getTransformer(Class<?> desiredType);
}
