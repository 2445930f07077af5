package com.ixdetix.architecture.event.listener;

import com.ixdetix.architecture.event.base.ApplicationEvent;

/**
 * Base para listeners de eventos de aplicación <br>
 * Requiere el parametrizado del tipo de evento asociado al listener a fin de evitar hacer
 * explícitos casts.
 * 
 * @see ApplicationEvent
 * @see com.ixdetix.architecture.event.base.EventDispatcherImpl
 * 
 */
public interface ApplicationEventListener<E extends ApplicationEvent> {

    /**
     * Runs on the thread that flushes the queue; runtime exceptions other than BusinessException
     * reach the caller wrapped.
     */
    void onEvent(E event);
}
