/*
 * Carries a change to an object's property with its old and new values and lets the dispatcher
 * drop superseded events. Before dispatch, an event checks the dispatcher's pending queue and
 * stands down when a later event names the same object and property, so only the last change in a
 * burst goes out.
 */
package com.ixdetix.architecture.syncronization.event;

import com.ixdetix.architecture.event.base.ApplicationEvent;
import com.ixdetix.architecture.event.base.EventDispatcherImpl;

import java.util.Queue;

public class PropertyChangeEvent extends ApplicationEvent {

    public static final String PROPERTY_CHANGE = "PROPERTY_CHANGE";
    protected Object changedObject;
    protected String propertyName;
    protected Object oldState;
    protected Object newState;

    /**
     * Scans the pending queue in order; only events after this one count, matched by object
     * identity and equal property name. For a queue [A(o,p), B(o,q), C(o,p)], A returns false
     * while B and C return true. If this event is not in the queue, the result is true.
     */
    protected boolean isLastEvent(EventDispatcherImpl eventDispatcher) {
        boolean reachedThis = false;
        Queue<ApplicationEvent> applicationEventQueue = eventDispatcher
                .getPendingEvents();

        for (ApplicationEvent event : applicationEventQueue) {
            if (event == this) {
                reachedThis = true;
                continue;
            }

            if (!(event instanceof PropertyChangeEvent))
                continue;

            PropertyChangeEvent pce = (PropertyChangeEvent) event;
            if (reachedThis
                    && pce.getChangedObject() == this.changedObject
                    && pce.getPropertyName().equals(this.propertyName)) {

                return false;
            }
        }

        return true;
    }

    public PropertyChangeEvent(Object changedObject, String propertyName,
            Object oldState, Object newState) {
        super(PROPERTY_CHANGE);
        this.changedObject = changedObject;
        this.propertyName = propertyName;
        this.oldState = oldState;
        this.newState = newState;
    }

    public PropertyChangeEvent(Object eventIdentifier, Object changedObject,
            String propertyName, Object oldState, Object newState) {

        super(eventIdentifier);
        this.changedObject = changedObject;
        this.propertyName = propertyName;
        this.oldState = oldState;
        this.newState = newState;
    }

    public PropertyChangeEvent() {

    }

    public Object getChangedObject() {
        return this.changedObject;
    }

    public String getPropertyName() {
        return this.propertyName;
    }

    @SuppressWarnings("unchecked")
    public <T> T getOldState() {
        return (T) this.oldState;
    }

    @SuppressWarnings("unchecked")
    public <T> T getNewState() {
        return (T) this.newState;
    }

    @Override
    public boolean beforeDispatch(EventDispatcherImpl eventDispatcher) {
        return isLastEvent(eventDispatcher);
    }
}
