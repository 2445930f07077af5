package com.ixdetix.architecture.event.base;

import com.ixdetix.architecture.event.listener.ApplicationEventListener;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Permite registrar un grupo de listeners. Puede resultar conveniente cuando se requiere realizar
 * varias invocaciones a la definición del listener
 * 
 */
public class ListenersGroup {

    private EventDispatcherImpl eventDispatcher;

    @Autowired
    public void setEventDispatcher(EventDispatcherImpl eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }

    public void setListeners(Map<Object, ApplicationEventListener> listeners) {
        // Adds to the dispatcher's current map, replacing any listener under the same key; the
        // dispatcher must be injected first.
        eventDispatcher.getListeners().putAll(listeners);
    }
}
