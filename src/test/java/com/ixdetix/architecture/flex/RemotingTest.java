/*
 * Starts an embedded WebAppServer once for the class, with the examples context added through a
 * context initializer, and calls the services over AMF as a Flex client would. Class setup creates
 * the user the login test relies on, and class teardown removes it and stops the server, so every
 * test shares the static fields. Entities are stored and changed in separate transactions through
 * store and withStored, and each test deletes what it stored.
 */
package com.ixdetix.architecture.flex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ixdetix.architecture.event.base.ApplicationEvent;
import com.ixdetix.architecture.event.base.EventDispatcherImpl;
import com.ixdetix.architecture.event.listener.ApplicationEventListener;
import com.ixdetix.architecture.flex.filter.OpenSessionInCallFilter;
import com.ixdetix.architecture.persistence.beans.User;
import com.ixdetix.architecture.services.UserService;
import com.ixdetix.architecture.spring.ApplicationContextSpring;
import com.ixdetix.architecture.syncronization.DetectedEntity;
import com.ixdetix.architecture.syncronization.event.PropertyChangeEvent;
import com.ixdetix.test.WebAppServer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.FilterChain;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import org.hibernate.Hibernate;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextInitializer;
import org.springframework.mock.web.MockFilterConfig;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallback;
import org.springframework.transaction.support.TransactionTemplate;
import org.springframework.web.context.ConfigurableWebApplicationContext;
import org.springframework.web.context.ContextLoader;
import org.springframework.web.context.support.WebApplicationContextUtils;

import flex.messaging.io.amf.client.AMFConnection;
import flex.messaging.io.amf.client.exceptions.ServerStatusException;

/**
 * The services called as a Flex client calls them, over AMF.
 */
public class RemotingTest {

	private static WebAppServer server;

	private static ApplicationContext context;

	private static SessionFactory sessionFactory;

	private static TransactionTemplate transaction;

	private static UserService userService;

	private static User user;

	/**
	 * An application's web context: its entities are mapped beside the framework's.
	 */
	public static class ExampleEntitiesInitializer implements ApplicationContextInitializer<ConfigurableWebApplicationContext> {
		/**
		 * Spring's ContextLoader calls this because its class name is set as the context
		 * initializer parameter. It replaces the web context's config locations with the list that
		 * buildApplicationContextFilesWith builds from the examples file.
		 */
		public void initialize(ConfigurableWebApplicationContext webContext) {
			webContext.setConfigLocations(ApplicationContextSpring
					.buildApplicationContextFilesWith(new String[] { "classpath:applicationContext-examples.xml" }));
		}
	}

	@BeforeClass
	public static void startWithAUser() throws Exception {
		server = new WebAppServer();
		// The init parameter must be set before start, because the web context is created when the
		// web app starts.
		server.getWebApp().setInitParameter(ContextLoader.CONTEXT_INITIALIZER_CLASSES_PARAM,
				ExampleEntitiesInitializer.class.getName());
		server.start();
		// The context is read back from the servlet context, so the beans used here are the same
		// instances that serve the remote calls.
		context = WebApplicationContextUtils.getRequiredWebApplicationContext(server.getWebApp().getServletContext());
		sessionFactory = context.getBean(SessionFactory.class);
		transaction = new TransactionTemplate(context.getBean(PlatformTransactionManager.class));
		// Only the events a test listens to are delivered.
		context.getBean(EventDispatcherImpl.class).setThrowExceptionOnNoListenerMatchingEvent(false);
		userService = context.getBean(UserService.class);
		user = new User();
		user.setName("remote");
		user.setPassword("secret");
		// Created once. The login test uses this name and password, and removeTheUser finds the
		// user again by name.
		userService.create(user);
	}

	@AfterClass
	public static void removeTheUser() throws Exception {
		userService.remove(userService.findUniqueByName("remote"));
		server.stop();
	}

	/**
	 * Returns the fault data of a call that is expected to fail, as a string. If the call
	 * succeeds, fail stops the test, so the null return is never reached.
	 */
	private static String faultOf(AMFConnection amf, String command, Object... arguments) throws Exception {
		try {
			amf.call(command, arguments);
		} catch (ServerStatusException e) {
			return String.valueOf(e.getData());
		}
		fail(command + " should fail");
		return null;
	}

	/**
	 * Runs the work on the stored entity of the id in a transaction, and gives the entity.
	 */
	private static DetectedEntity withStored(final Serializable id, final boolean rename, final boolean remove) {
		// Each call runs in its own transaction, so a rename is committed and a delete carried out
		// when it returns. The returned entity is then outside any session, which is why its
		// collection can be checked as uninitialized.
		return transaction.execute(new TransactionCallback<DetectedEntity>() {
			public DetectedEntity doInTransaction(TransactionStatus status) {
				Session session = sessionFactory.getCurrentSession();
				DetectedEntity entity = (DetectedEntity) session.get(DetectedEntity.class, id);
				if (rename) {
					entity.setName("renamed");
				}
				if (remove) {
					session.delete(entity);
				}
				return entity;
			}
		});
	}

	/**
	 * Saves in its own transaction and returns the generated id, which withStored uses to load the
	 * entity again.
	 */
	private static Serializable store(final DetectedEntity entity) {
		return transaction.execute(new TransactionCallback<Serializable>() {
			public Serializable doInTransaction(TransactionStatus status) {
				return sessionFactory.getCurrentSession().save(entity);
			}
		});
	}

	@Test
	public void anEntityFetchedWithAnUnloadedCollectionGetsBackToItsService() throws Exception {
		Serializable id = store(new DetectedEntity());
		DetectedEntity fetched = withStored(id, false, false);
		// The languages collection was never touched inside the transaction, so it stays
		// uninitialized afterwards.
		assertFalse(Hibernate.isInitialized(fetched.getLanguages()));
		AMFConnection amf = new AMFConnection();
		// Stops the client from building typed Java objects out of the replies.
		amf.setInstantiateTypes(false);
		amf.connect(server.url("/messagebroker/amf"));
		try {
			// The entity and its uninitialized collection must reach the server and fail only at
			// the method access check, with the expected message about update.
			String notExposed = faultOf(amf, "userService.update", fetched);
			assertTrue(notExposed, notExposed.contains("El usuario no puede acceder al m\u00e9todo update"));
		} finally {
			amf.close();
			// Deletes the stored entity even when the call or an assertion fails.
			withStored(id, false, true);
		}
	}

	@Test
	public void aChangeCommittedWithinARemoteCallRaisesItsEvent() throws Exception {
		final List<ApplicationEvent> received = new ArrayList<ApplicationEvent>();
		context.getBean(EventDispatcherImpl.class).getListeners().put("DETECTED_NAME_CHANGED",
				new ApplicationEventListener<ApplicationEvent>() {
					public void onEvent(ApplicationEvent event) {
						received.add(event);
					}
				});
		final Serializable id = store(new DetectedEntity());
		// The filter runs directly with a mock request and response, and the chain renames the
		// entity in a transaction inside the filter's call.
		OpenSessionInCallFilter filter = new OpenSessionInCallFilter();
		filter.init(new MockFilterConfig(server.getWebApp().getServletContext()));
		filter.doFilter(new MockHttpServletRequest(), new MockHttpServletResponse(), new FilterChain() {
			public void doFilter(ServletRequest request, ServletResponse response) {
				withStored(id, true, false);
			}
		});
		// Exactly one DETECTED_NAME_CHANGED event, with new state "renamed", must have arrived by
		// now.
		withStored(id, false, true);
		assertEquals(1, received.size());
		assertEquals("renamed", ((PropertyChangeEvent) received.get(0)).getNewState());
	}

	@Test
	public void aUserLogsInAndOutAndOnlyExposedMethodsAnswer() throws Exception {
		AMFConnection amf = new AMFConnection();
		amf.setInstantiateTypes(false);
		amf.connect(server.url("/messagebroker/amf"));
		try {
			String wrongPassword = faultOf(amf, "securityService.loginExternal", "remote", "wrong");
			assertTrue(wrongPassword, wrongPassword.contains("Usuario o contrase\u00f1a incorrectos"));

			amf.call("securityService.loginExternal", "remote", "secret");
			amf.call("securityService.doLogout");

			// After logout, isLoggedUser must be refused by the method access check with the
			// expected message.
			String notExposed = faultOf(amf, "securityService.isLoggedUser");
			assertTrue(notExposed, notExposed.contains("El usuario no puede acceder al m\u00e9todo isLoggedUser"));
		} finally {
			amf.close();
		}
	}

}
