package com.ixdetix.architecture.event.base;

/**
 * Administrador de eventos de aplicación <br>
 * Permite hacer un filtrado de un evento para derivarlo a él/los interesado/s. En caso de no existir
 * ningún listener asociado al evento, se levanta una excepción.
 * 
 */
public interface EventDispatcher {

    /**
     * Genera manualmente el dispatch de un evento.
     * 
     * @param event
     *            evento a disparar
     */
    void dispatch(ApplicationEvent event);

    /**
     * Realiza inmediatamente el dispatch del evento especificado.
     * 
     * @param event
     *            evento a disparar
     */
    void dispatchImmediately(ApplicationEvent event);

    /**
     * Informa si se debe lanzar una excepción cuando no se registra ningún listener al evento.
     * 
     * @return 'true' en caso de lanzar una excepción; 'false' en otro caso
     */
    boolean isThrowExceptionOnNoListenerMatchingEvent();

    /**
     * Establece el comportamiento para el caso de que no se registre un listener ente determinado
     * evento.
     * 
     * @param throwExceptionOnNoListenerMatchingEvent
     *            si especifica 'true', indica que se debe elevar una excepción del tipo
     *            {@code NoRegisteredListenerException}; 'false' en otro caso
     */
    void setThrowExceptionOnNoListenerMatchingEvent(
            boolean throwExceptionOnNoListenerMatchingEvent);

}
