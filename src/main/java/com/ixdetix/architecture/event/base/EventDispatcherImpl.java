package com.ixdetix.architecture.event.base;

import com.ixdetix.architecture.event.actor.CurrentActorResolver;
import com.ixdetix.architecture.event.listener.ApplicationEventListener;
import com.ixdetix.architecture.event.transaction.DispatchTime;
import com.ixdetix.architecture.event.transaction.TransactionListener;
import com.ixdetix.architecture.exceptions.BusinessException;
import com.ixdetix.architecture.exceptions.NoRegisteredListenerException;
import com.ixdetix.architecture.exceptions.NonBusinessException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.transaction.support.TransactionSynchronizationManager;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Administrador de eventos de aplicación <br>
 * Permite hacer un filtrado de un evento para derivarlo a él/los interesado/s (que conforman el/los
 * listener/s de dicho evento). En caso de no existir ningún listener asociado al evento, se levanta
 * una excepción.
 * 
 */
public class EventDispatcherImpl implements EventDispatcher {

    @Autowired
    private CurrentActorResolver currentActorResolver;

    /**
     * Keyed by event identifier, with one listener per key; several handlers for one identifier
     * need a CompositeApplicationEventListener.
     */
    private Map<Object, ApplicationEventListener> listeners = new HashMap<Object, ApplicationEventListener>();

    /**
     * Each thread has its own pending queue, so events queued in one thread are flushed only by
     * that thread.
     */
    private ThreadLocal<Queue<ApplicationEvent>> eventQueueHolder = new ThreadLocal<Queue<ApplicationEvent>>();

    @Autowired
    private TransactionListener transactionListener;

    private boolean disabled = false;

    /**
     * When true, events wait for the transaction phase; when false, leftover events are flushed
     * before the new one is queued.
     */
    private boolean deferDispatch = true;

    private static final Log LOGGER = LogFactory.getLog(EventDispatcherImpl.class);

    private boolean throwExceptionOnNoListenerMatchingEvent = true;

    @Override
    public boolean isThrowExceptionOnNoListenerMatchingEvent() {
        return throwExceptionOnNoListenerMatchingEvent;
    }

    @Override
    public void setThrowExceptionOnNoListenerMatchingEvent(
            boolean throwExceptionOnNoListenerMatchingEvent) {
        this.throwExceptionOnNoListenerMatchingEvent = throwExceptionOnNoListenerMatchingEvent;
    }

    /**
     * Utiliza el mecanismo de matcheo de eventos para derivar la acci&oacute;n a ejecutar
     * 
     * @param event
     *            evento a filtrar
     */
    @SuppressWarnings("unchecked")
    private void dispatchEvent(ApplicationEvent event) {
        // The actor is resolved at delivery time, not when the event was queued.
        resolveActor(event);
        ApplicationEventListener listener = listeners.get(event.getIdentifier());
        if (listener != null) {
            LOGGER.debug("Dispatch de evento id = " + event.getIdentifier() + " -> " + listener);
            try {
                listener.onEvent(event);
            } catch (RuntimeException e) {
                if (e instanceof BusinessException) {
                    throw (BusinessException) e;
                } else {
                    throw new NonBusinessException(
                            "Error al invocar al listener asociado al evento de id = " + event, e);
                }
            }
        } else {
            // With the listener check enabled, addPendingEvent already rejected such events, so
            // this mostly logs when the check is off.
            LOGGER.warn("No se registró ningún listener para el evento de aplicación con id = "
                    + event);
        }
    }

    @Override
    public void dispatch(ApplicationEvent event) {
        if (disabled) {
            logIgnoredEvent(event);
        } else {
            // Without deferral, leftover events of any phase are delivered first, so the new event
            // does not go out ahead of them.
            if (!deferDispatch || transactionListener == null) {
                flushPendingEvents(DispatchTime.ANY);
            }

            // In a new transaction this discards earlier leftovers before the event is queued;
            // with no active transaction it flushes them.
            if (transactionListener != null) transactionListener.initialize();

            addPendingEvent(event);

            // Outside a transaction nothing defers the new event, so it goes out now.
            if (!TransactionSynchronizationManager.isSynchronizationActive()) {
                flushPendingEvents(DispatchTime.ANY);
            }
        }
    }

    /**
     * Verifica si existen listeners registrados para un evento. El comportamiento depende del valor
     * de la propiedad {@code throwExceptionOnNoListenerMatchingEvent}.
     * 
     * @param event
     *            evento a disparar
     */
    private void checkForListener(ApplicationEvent event) {
        if (!isThrowExceptionOnNoListenerMatchingEvent()) {
            return;
        }

        if (listeners.get(event.getIdentifier()) == null) {
            throw new NoRegisteredListenerException(event);
        }
    }

    @Override
    public void dispatchImmediately(ApplicationEvent event) {
        if (disabled) {
            logIgnoredEvent(event);
        } else {
            // Flushing with ANY also delivers every other pending event of this thread, whatever
            // its phase, in queue order.
            addPendingEvent(event);
            flushPendingEvents(DispatchTime.ANY);
        }
    }

    private void logIgnoredEvent(ApplicationEvent event) {
        LOGGER.debug("Ignorando evento con id = " + event.getIdentifier()
                + " ya que el dispatch de eventos está deshabilitado");
    }

    public boolean flushPendingEvents(DispatchTime dispatchTime) {
        LOGGER.trace("Haciendo dispatch de eventos pendientes (" + dispatchTime + ")");
        if (getPendingEvents().isEmpty()) {
            return false;
        } else {
            try {
                // A copy is walked, so a listener may dispatch further events meanwhile.
                Iterator<ApplicationEvent> iterator = new ArrayList<ApplicationEvent>(getPendingEvents()).iterator();
                while (iterator.hasNext()) {
                    ApplicationEvent event = iterator.next();
                    // An event matches when its phase equals the requested one, or when either
                    // side is ANY.
                    if (event.getDispatchTime() == dispatchTime
                            || dispatchTime == DispatchTime.ANY
                            || event.getDispatchTime() == DispatchTime.ANY) {
                        // Removed before it goes out, so a nested flush does not deliver it again,
                        // and even when beforeDispatch returns false, so a vetoed event is never
                        // retried.
                        getPendingEvents().remove(event);
                        if (event.beforeDispatch(this)) {
                            dispatchEvent(event);
                        }
                        // The walk starts again, so the events queued meanwhile go out too.
                        iterator = new ArrayList<ApplicationEvent>(getPendingEvents()).iterator();
                    }
                }
                // True means the queue was not empty on entry, even if no event matched the phase.
                return true;
            } catch (RuntimeException e) {
                // Any failure drops the whole queue of this thread, including events not yet
                // reached.
                getPendingEvents().clear();
                throw e;
            }
        }
    }

    public Queue<ApplicationEvent> getPendingEvents() {
        if (eventQueueHolder.get() == null) {
            eventQueueHolder.set(new LinkedList<ApplicationEvent>());
        }

        return eventQueueHolder.get();
    }

    private void addPendingEvent(ApplicationEvent event) {
        // The listener check runs at queue time, so a missing listener fails the caller before
        // anything is queued.
        checkForListener(event);
        LOGGER.debug("ApplicationEvent con id = " + event.getIdentifier()
                + " agregado a la cola de eventos");
        getPendingEvents().add(event);
    }

    /**
     * Obtiene y asocia el actor al evento de aplicación <br>
     * Si el evento ya tiene un actor asignado, se lo mantiene; en otro caso se obtiene del
     * {@link CurrentActorResolver}.
     * 
     * @param event
     *            evento a resolver el actor
     */
    private void resolveActor(ApplicationEvent event) {
        if (event.getActor() == null) {
            // Un actor fijado con anterioridad (por ejemplo, al enviar el evento
            // programáticamente) se conserva.
            event.setActor(currentActorResolver.getCurrentActor());
        }
    }

    public void setListeners(Map<Object, ApplicationEventListener> listeners) {
        // Replaces the map instance; ListenersGroup adds into whatever map is current, so
        // listeners added before this call are lost.
        this.listeners = listeners;
    }

    public Map<Object, ApplicationEventListener> getListeners() {
        return listeners;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public void setDeferDispatch(boolean deferSynchronousDispatch) {
        this.deferDispatch = deferSynchronousDispatch;
    }

    public void setCurrentActorResolver(CurrentActorResolver currentActorResolver) {
        this.currentActorResolver = currentActorResolver;
    }

    public void setTransactionListener(TransactionListener transactionListener) {
        this.transactionListener = transactionListener;
    }

    public ThreadLocal<Queue<ApplicationEvent>> getEventQueueHolder() {
        return eventQueueHolder;
    }

    /**
     * Descarta los eventos pendientes que hayan quedado en la cola del thread actual.
     */
    public void clearPendingEvents() {
        getPendingEvents().clear();
    }

}
