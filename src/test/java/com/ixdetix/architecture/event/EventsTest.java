/*
 * Runs against the examples Spring context and checks when EventDispatcherImpl delivers events. An
 * event dispatched inside a transaction waits until commit, is dropped on rollback, and outside a
 * transaction goes out at once. Before each test, a listener that records into received is put
 * under three event ids, and a mock request is set on the ExecutionContext. Transactions run
 * through TransactionTemplate, and session() uses the current session of the context's
 * SessionFactory, so it only works inside inTransaction.
 */
package com.ixdetix.architecture.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixdetix.architecture.context.ExecutionContext;
import com.ixdetix.architecture.event.actor.CurrentActorResolver;
import com.ixdetix.architecture.event.base.ApplicationEvent;
import com.ixdetix.architecture.event.base.EventDispatcherImpl;
import com.ixdetix.architecture.event.listener.ApplicationEventListener;
import com.ixdetix.architecture.persistence.beans.Language;
import com.ixdetix.architecture.spring.ApplicationContextSpring;
import com.ixdetix.architecture.syncronization.AnnotationSelectionStrategy;
import com.ixdetix.architecture.syncronization.DetectedEntity;
import com.ixdetix.architecture.syncronization.event.PropertyChangeEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.junit.Before;
import org.junit.Test;
import org.springframework.context.ApplicationContext;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallback;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * Application events follow their transaction; changes to the detected properties raise them.
 */
public class EventsTest {

	/**
	 * The context is static, so it is built once and shared by all tests, while each test instance
	 * gets a fresh received list.
	 */
	private static final ApplicationContext context = ApplicationContextSpring
			.createInstance(new String[] { "classpath:applicationContext-examples.xml" }).getApplicationContext();

	private final EventDispatcherImpl dispatcher = context.getBean(EventDispatcherImpl.class);

	private final List<ApplicationEvent> received = new ArrayList<ApplicationEvent>();

	@Before
	public void listenWithinARequestWithoutLoggedUser() {
		ApplicationEventListener<ApplicationEvent> listener = new ApplicationEventListener<ApplicationEvent>() {
			public void onEvent(ApplicationEvent event) {
				received.add(event);
			}
		};
		// The same listener goes under each id and replaces whatever the shared dispatcher held
		// for that id from earlier tests.
		for (String eventId : new String[] { "TEST_EVENT", "DETECTED_NAME_CHANGED", "DETECTED_LANGUAGES_CHANGED" }) {
			dispatcher.getListeners().put(eventId, listener);
		}
		ExecutionContext.getContext().setRequest(new MockHttpServletRequest());
	}

	private <T> T inTransaction(TransactionCallback<T> callback) {
		return new TransactionTemplate(context.getBean(PlatformTransactionManager.class)).execute(callback);
	}

	private Session session() {
		return context.getBean(SessionFactory.class).getCurrentSession();
	}

	@Test
	public void anEventGoesOutAtCommitAndNeverAfterARollback() {
		inTransaction(new TransactionCallback<Object>() {
			public Object doInTransaction(TransactionStatus status) {
				dispatcher.dispatch(new ApplicationEvent("TEST_EVENT", "committed"));
				// Nothing has been delivered yet inside the transaction, because delivery waits
				// for commit.
				assertTrue(received.isEmpty());
				return null;
			}
		});
		assertEquals(1, received.size());

		inTransaction(new TransactionCallback<Object>() {
			public Object doInTransaction(TransactionStatus status) {
				dispatcher.dispatch(new ApplicationEvent("TEST_EVENT", "rolled back"));
				status.setRollbackOnly();
				return null;
			}
		});
		// Outside any transaction the event is delivered at once. The list then holds the
		// committed event and this one, while the rolled-back event never arrives, giving a size
		// of 2.
		dispatcher.dispatch(new ApplicationEvent("TEST_EVENT", "outside a transaction"));

		assertEquals(2, received.size());
		assertEquals("outside a transaction", received.get(1).getAdditionalEventData().get(0));
	}

	@Test
	public void anEventThatAListenerDispatchesGoesOutTooAsWithoutTransactionListener() {
		// This listener dispatches TEST_EVENT while the commit-time delivery is running. The count
		// of 1 shows that the nested event was still delivered.
		dispatcher.getListeners().put("CHAINED_EVENT", new ApplicationEventListener<ApplicationEvent>() {
			public void onEvent(ApplicationEvent event) {
				dispatcher.dispatch(new ApplicationEvent("TEST_EVENT", "chained"));
			}
		});
		inTransaction(new TransactionCallback<Object>() {
			public Object doInTransaction(TransactionStatus status) {
				dispatcher.dispatch(new ApplicationEvent("CHAINED_EVENT"));
				return null;
			}
		});
		assertEquals(1, received.size());

		// A dispatcher built with new gets only the listeners and an actor resolver, with no
		// transaction listener, and delivers at once. Index 1 is this event, after the chained one
		// at index 0.
		EventDispatcherImpl withoutTransactionListener = new EventDispatcherImpl();
		withoutTransactionListener.setListeners(dispatcher.getListeners());
		withoutTransactionListener.setCurrentActorResolver(context.getBean(CurrentActorResolver.class));
		withoutTransactionListener.dispatch(new ApplicationEvent("TEST_EVENT", "at once"));
		assertEquals("at once", received.get(1).getAdditionalEventData().get(0));
	}

	@Test
	public void changesToDetectedPropertiesRaiseTheirEventsWhenCommitted() {
		final DetectedEntity stored = inTransaction(new TransactionCallback<DetectedEntity>() {
			public DetectedEntity doInTransaction(TransactionStatus status) {
				DetectedEntity entity = new DetectedEntity();
				entity.setName("before");
				entity.getLanguages().add(language("Detected"));
				session().save(entity);
				return entity;
			}
		});
		// The events from inserting the entity are dropped, so only the update's changes are
		// counted.
		received.clear();

		inTransaction(new TransactionCallback<Object>() {
			public Object doInTransaction(TransactionStatus status) {
				DetectedEntity loaded = (DetectedEntity) session().get(DetectedEntity.class, stored.getId());
				loaded.setName("after");
				loaded.getLanguages().add(language("Added"));
				return null;
			}
		});

		// Two events are expected: one for the renamed name and one for the languages collection,
		// whose old state holds one language and new state two.
		assertEquals(2, received.size());
		for (ApplicationEvent event : received) {
			PropertyChangeEvent change = (PropertyChangeEvent) event;
			if ("name".equals(change.getPropertyName())) {
				assertEquals("before", change.getOldState());
				assertEquals("after", change.getNewState());
			} else {
				assertEquals(1, change.<Collection<?>> getOldState().size());
				assertEquals(2, change.<Collection<?>> getNewState().size());
			}
		}
		// A property the introspection doesn't know, such as a Hibernate backref, is not detected.
		assertFalse(new AnnotationSelectionStrategy().appliesChangeDetection(stored, "_languagesBackref", new String[1]));

		// Turned off before the cleanup transaction, whose deletes may raise events for ids nobody
		// listens to.
		dispatcher.setThrowExceptionOnNoListenerMatchingEvent(false);
		inTransaction(new TransactionCallback<Object>() {
			public Object doInTransaction(TransactionStatus status) {
				DetectedEntity loaded = (DetectedEntity) session().get(DetectedEntity.class, stored.getId());
				// The languages are copied before the entity is deleted, so they can still be
				// deleted afterwards.
				List<Language> languages = new ArrayList<Language>(loaded.getLanguages());
				session().delete(loaded);
				for (Language language : languages) {
					session().delete(language);
				}
				return null;
			}
		});
	}

	/**
	 * Saves through the current session, so it must be called inside a transaction.
	 */
	private Language language(String name) {
		Language language = new Language();
		language.setName(name);
		session().save(language);
		return language;
	}

}
