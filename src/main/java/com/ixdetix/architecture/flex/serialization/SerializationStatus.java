/*
 * A mutable flag passed to each converter in turn during one conversion. It starts false, and a
 * converter sets it to true once it has handled the property.
 */
package com.ixdetix.architecture.flex.serialization;

/**
 * Estado compartido por la cadena de conversores: el primero que completa la conversión de una
 * propiedad lo indica aquí.
 */
public class SerializationStatus {

    private boolean complete;

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

}
