package com.ixdetix.architecture.event.actor;

/**
 * Método para obtener el usuario actualmente autenticado en el sistema
 *
 */
public interface CurrentActorResolver {

    /**
     * A null result leaves the event actor null.
     */
    String getCurrentActor();

}
