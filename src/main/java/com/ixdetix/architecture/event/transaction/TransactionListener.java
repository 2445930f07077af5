package com.ixdetix.architecture.event.transaction;

import com.ixdetix.architecture.event.base.EventDispatcherImpl;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.SessionFactory;
import org.springframework.transaction.support.TransactionSynchronizationAdapter;
import org.springframework.transaction.support.TransactionSynchronizationManager;

/**
 * Permite realizar el dispatch de eventos de acuerdo con la fase de una transacción de BD.
 * 
 */
public class TransactionListener extends TransactionSynchronizationAdapter {

    private EventDispatcherImpl eventDispatcher;
    private SessionFactory sessionFactory;

    private static final Log LOGGER = LogFactory.getLog(TransactionListener.class);

    public void setEventDispatcher(EventDispatcherImpl eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }

    public void setSessionFactory(SessionFactory sessionFactory) {
        this.sessionFactory = sessionFactory;
    }

    /**
     * Registra este listener en el administrador de sincronización propio de Spring <br>
     * No deberían quedar eventos encolados al momento de fijar este listener. En la eventualidad
     * de que existieren eventos pendientes sin procesar, se descartan.
     */
    @SuppressWarnings("unchecked")
    public void initialize() {
        // Outside a transaction nothing can defer delivery, so pending events of every phase go
        // out now.
        if (!TransactionSynchronizationManager.isSynchronizationActive()) {
            LOGGER.info("No puede demorarse el dispatch del evento porque no existe ninguna transacción activa");
            eventDispatcher.flushPendingEvents(DispatchTime.ANY);
        } else if (!TransactionSynchronizationManager.getSynchronizations().contains(this)) {
            // Se descartan los eventos pendientes que hubieran quedado sin procesar
            eventDispatcher.clearPendingEvents();
            // Registered at most once per transaction, so later dispatches in the same transaction
            // add to the queue instead of clearing it.
            TransactionSynchronizationManager.registerSynchronization(this);
        }
    }

    @Override
    public void beforeCommit(boolean readOnly) {
        LOGGER.trace("Flusheando session actual");
        // Pending writes reach the database before listeners run, so listeners see them inside the
        // transaction.
        sessionFactory.getCurrentSession().flush();
        eventDispatcher.flushPendingEvents(DispatchTime.PRE_COMMIT);

    }

    @Override
    public void afterCommit() {
        // These events run after the commit, so a failure here cannot roll it back.
        eventDispatcher.flushPendingEvents(DispatchTime.POST_COMMIT);
    }

    /**
     * The events of a transaction end with it: after a rollback they are not delivered.
     */
    @Override
    public void afterCompletion(int status) {
        eventDispatcher.clearPendingEvents();
    }

}
