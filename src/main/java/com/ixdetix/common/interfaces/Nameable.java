package com.ixdetix.common.interfaces;

/**
 * Interface que se encarga de retornar un nombre.
 * 
 */
public interface Nameable {

    /**
     * @return String con el nombre.
     */
    String getName();

}
