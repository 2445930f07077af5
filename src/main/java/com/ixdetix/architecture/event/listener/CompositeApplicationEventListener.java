package com.ixdetix.architecture.event.listener;

import com.ixdetix.architecture.event.base.ApplicationEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Manejador de eventos compuestos. Esta clase utiliza el patrón Composite para englobar a una serie
 * de listeners y derivar la invocación a estos (es equivalente a registrar varios listeners para un
 * mismo id de evento)
 * 
 * @see ApplicationEventListener
 */
public class CompositeApplicationEventListener<E extends ApplicationEvent> implements
        ApplicationEventListener<E> {

    private List<ApplicationEventListener<?>> listeners = new ArrayList<ApplicationEventListener<?>>();

    public void setListeners(List<ApplicationEventListener<?>> listeners) {
        this.listeners = listeners;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onEvent(E event) {
        // Listeners run in list order; the first exception stops the rest, and listener types are
        // not checked against the event.
        for (ApplicationEventListener listener : listeners) {
            listener.onEvent(event);
        }
    }

}
