package com.ixdetix.architecture.exceptions;

import com.ixdetix.architecture.event.base.ApplicationEvent;

/**
 * Excepción a elevar cuando no se registra un listener para un evento ocurrido en tiempo de
 * ejecucion.
 * 
 * @see com.ixdetix.architecture.event.listener.ApplicationEventListener
 */
public class NoRegisteredListenerException extends NonBusinessException {

    private static final long serialVersionUID = -2010005818199195826L;

    private ApplicationEvent event;

    public ApplicationEvent getEvent() {
        return event;
    }

    public void setEvent(ApplicationEvent event) {
        this.event = event;
    }

    public NoRegisteredListenerException(ApplicationEvent event) {
        // The event's toString, that is its identifier, forms the message, so a null identifier
        // fails here.
        super("No se registró ningún listener para el evento de aplicación con id = " + event);
        this.event = event;
    }

}
