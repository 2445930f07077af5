package com.ixdetix.common.interfaces;

/**
 * Interface esta hecha para ejecutar acciones.
 */
public interface Executable {
    /**
     * It takes no arguments and returns no result, so any outcome lives in implementor state.
     */
    void execute();
}
