package com.ixdetix.architecture.flex.serialization.converter;

/**
 * Convierte valores simples: parámetros recibidos y valores de retorno.
 */
public interface SimpleValueConverter {

    /**
     * Every value passes through every converter, so unhandled values must be returned unchanged.
     */
    public Object deserializeParameter(Object remoteParameter);

    public Object serializeReturnValue(Object returnValue);
}
