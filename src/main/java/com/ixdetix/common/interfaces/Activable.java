package com.ixdetix.common.interfaces;

/**
 * Interface utilizada para retornar si un objeto esta activado o no.
 */
public interface Activable {
    /**
     * This reports the state that active() and unActivate() switch.
     */
    Boolean isActive();

    void active();

    void unActivate();
}
