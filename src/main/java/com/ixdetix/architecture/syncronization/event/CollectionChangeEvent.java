/*
 * Decides whether a change to a Hibernate persistent collection is worth dispatching. The
 * dispatcher calls beforeDispatch, which first defers to any later event for the same owner and
 * property. It then picks the old state to compare against: the stored snapshot, or, when a dirty
 * or newly created collection still matches that snapshot, a copy reloaded from the database in a
 * separate transaction. The event is dispatched only when old and new contents differ as judged by
 * collectionEquals.
 */
package com.ixdetix.architecture.syncronization.event;

import com.ixdetix.architecture.event.base.EventDispatcherImpl;
import com.ixdetix.architecture.flex.locator.ObjectLocator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.ListUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.EntityMode;
import org.hibernate.SessionFactory;
import org.hibernate.collection.PersistentCollection;
import org.hibernate.metadata.ClassMetadata;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;
import org.springframework.transaction.support.TransactionCallback;
import org.springframework.transaction.support.TransactionTemplate;

public class CollectionChangeEvent extends PropertyChangeEvent {

    /**
     * Set only by the snapshot constructor; the four-argument constructor leaves it null, and
     * there the dirty and justCreated flags stay false, so fetchOldState is never reached.
     */
    private PersistentCollection persistentCollection;
    private boolean dirty;
    private boolean justCreated;
    private boolean removed;
    /**
     * Looked up from ObjectLocator each time an instance is created, as is the session factory
     * below.
     */
    private PlatformTransactionManager transactionManager = ObjectLocator.get(PlatformTransactionManager.class);
    private SessionFactory sessionFactory = ObjectLocator.get(SessionFactory.class);
    private final static Log LOGGER = LogFactory.getLog(CollectionChangeEvent.class);

    @Override
    public boolean beforeDispatch(EventDispatcherImpl eventDispatcher) {
        if(!isLastEvent(eventDispatcher)) return false;
        
        // If the collection is flagged as dirty or just created but still
        // matches the stored snapshot, the old state is reloaded from the
        // database to perform the comparison.
        if ((this.dirty || this.justCreated) && collectionEquals(this.persistentCollection, this.oldState)){
            this.oldState = this.fetchOldState();
        }

        // If no old state is assigned, the Collection need to be
        // created as empty. If not, a NullPointerException will be
        // throw in collectionEquals method
        if (this.oldState == null)
            this.oldState = new ArrayList();

        // When the collection is removed, the new detached collection
        // contains an empty list
        if (this.removed)
            this.newState = new ArrayList();

        // The type of newState picks the comparison: a new list [b, a] against an old [a, b]
        // counts as a change, while the same elements in a set do not. After a removal newState is
        // an empty ArrayList, so any non-empty old state leads to dispatch.
        return !this.collectionEquals(this.newState, this.oldState);
    }

    public CollectionChangeEvent(Object changedObject, String propertyName,
            Object oldState, Object newState) {
        super(changedObject, propertyName, oldState, newState);
    }

    /**
     * Runs getOldCollection inside a REQUIRES_NEW transaction template; the one-element array
     * carries the result out of the anonymous callback, which can only capture final locals.
     * Returns null when the owner is no longer in the database.
     */
    private Collection<?> fetchOldState() {
        final Collection[] collection = new Collection[1];
        TransactionTemplate template = this.getTransactionTemplate();

        template.execute(new TransactionCallback() {

            public Object doInTransaction(TransactionStatus status) {
                collection[0] = getOldCollection();
                return null;
            }
        });

        return collection[0];
    }
    
    /**
     * Reloads the owner by its identifier through the current session and reads the named property
     * from that fresh instance, so the result reflects the database rather than the in-memory
     * collection.
     */
    private Collection<?> getOldCollection(){    
        Object owner = persistentCollection.getOwner();

        // Opens a further REQUIRES_NEW transaction and rolls it back on both return paths, so
        // nothing touched while reading is written.
        TransactionStatus status = transactionManager
                .getTransaction(new DefaultTransactionDefinition(
                    TransactionDefinition.PROPAGATION_REQUIRES_NEW));
        ClassMetadata classMetadata = sessionFactory
                .getClassMetadata(owner.getClass());
        Serializable id = classMetadata.getIdentifier(owner, EntityMode.POJO);
        
        LOGGER.debug("Fetching collection old state. Parent entity class: " + owner.getClass() + 
                    ", identifier: " + id +
                    ", property: " + this.propertyName);
        
        Object o = sessionFactory.getCurrentSession().get(owner.getClass(), id);
        if (o == null){
            transactionManager.rollback(status);
            return null;
        }
        
        Object collection = classMetadata
                        .getPropertyValue(o, this.propertyName, EntityMode.POJO);

        // Loads the elements before the rollback below, so the returned values are already in
        // memory when the transaction ends.
        if (collection instanceof PersistentCollection)
            ((PersistentCollection) collection).forceInitialization();

        transactionManager.rollback(status);

        return valuesOf(collection);
    }

    private TransactionTemplate getTransactionTemplate() {
        return new TransactionTemplate(transactionManager,
                new DefaultTransactionDefinition(
                        TransactionDefinition.PROPAGATION_REQUIRES_NEW));
    }

    /**
     * Built from a persistent collection: the owner becomes the changed object, the stored
     * snapshot the old state and the live collection itself the new state, while the three flags
     * steer beforeDispatch.
     */
    public CollectionChangeEvent(String identifier,
            Collection<?> storedSnapshot,
            PersistentCollection persistentCollection,
            String propertyName, boolean dirty, boolean justCreated,
            boolean removed) {
        super();
        this.dirty = dirty;
        this.justCreated = justCreated;
        this.removed = removed;
        this.changedObject = persistentCollection.getOwner();
        this.oldState = storedSnapshot;
        this.persistentCollection = persistentCollection;
        this.newState = persistentCollection;
        this.propertyName = propertyName;
        this.identifier = identifier;
    }

    /**
     * The type of the first argument picks the comparison. Lists compare element by element in
     * order. Other collections, and the values of maps, compare how often each element occurs,
     * ignoring order. Neither argument may be null.
     */
    private boolean collectionEquals(Object persistentCollection,
            Object storedSnapshot) {

        if (persistentCollection instanceof List) {
            return ListUtils.isEqualList((List<?>) persistentCollection,
                    valuesOf(storedSnapshot));
        }

        return CollectionUtils.isEqualCollection(valuesOf(persistentCollection),
                valuesOf(storedSnapshot));
    }

    /**
     * A map property's elements are its values.
     */
    private static Collection<?> valuesOf(Object collection) {
        return collection instanceof Map ? ((Map<?, ?>) collection).values() : (Collection<?>) collection;
    }

}
