/*
 * Exercises in the process what a remote call passes through. This covers the multiple service
 * that runs a list of commands, the property introspection used by serialization, and an AMF3
 * round trip of a persistent entity. The examples Spring context is built once for the class.
 * Entity work runs in TransactionTemplate transactions, and session() is only usable inside them.
 */
package com.ixdetix.architecture.flex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ixdetix.architecture.event.base.EventDispatcherImpl;
import com.ixdetix.architecture.exceptions.BusinessException;
import com.ixdetix.architecture.flex.serialization.SerializationType;
import com.ixdetix.architecture.flex.serialization.converter.PersistentCollectionPlaceholder;
import com.ixdetix.architecture.flex.serialization.property.ClassPropertyIntrospector;
import com.ixdetix.architecture.flex.serialization.property.FieldAccessor;
import com.ixdetix.architecture.flex.serialization.property.MethodAccessor;
import com.ixdetix.architecture.flex.serialization.property.PropertyAccessor;
import com.ixdetix.architecture.flex.spring.commands.SpringMultipleServiceCommand;
import com.ixdetix.architecture.persistence.beans.Language;
import com.ixdetix.architecture.persistence.beans.ParameterArea;
import com.ixdetix.architecture.persistence.ids.ObjectId;
import com.ixdetix.architecture.services.MultipleService;
import com.ixdetix.architecture.spring.ApplicationContextSpring;
import com.ixdetix.architecture.syncronization.DetectedEntity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.hibernate.Hibernate;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.junit.Test;
import org.springframework.context.ApplicationContext;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallback;
import org.springframework.transaction.support.TransactionTemplate;

import flex.messaging.io.PropertyProxyRegistry;
import flex.messaging.io.SerializationContext;
import flex.messaging.io.amf.Amf3Input;
import flex.messaging.io.amf.Amf3Output;
import flex.messaging.validators.ClassDeserializationValidator;

/**
 * What the remote calls go through, called in the process.
 */
public class ServicesInProcessTest {

	private static final ApplicationContext context = ApplicationContextSpring
			.createInstance(new String[] { "classpath:applicationContext-examples.xml" }).getApplicationContext();

	/**
	 * Builds a command that names a bean, a method on it and the arguments in order. The arguments
	 * are appended to the command's own parameter list.
	 */
	private static SpringMultipleServiceCommand command(String serviceName, String methodName, Object... parameters) {
		SpringMultipleServiceCommand command = new SpringMultipleServiceCommand();
		command.setServiceName(serviceName);
		command.setMethodName(methodName);
		command.getParameters().addAll(Arrays.asList(parameters));
		return command;
	}

	@Test
	public void theMultipleServiceAnswersEachCommandInOrder() {
		MultipleService multipleService = (MultipleService) context.getBean("multipleService");

		// Two commands go in, and the results come back in the same order: the created ObjectId
		// first, then the parameter area.
		List<Object> results = multipleService.execute(Arrays.asList(command("objectIdService", "createOne"),
				command("parameterAreaService", "findUniqueByName", "ExportsStrategies")));

		assertEquals(2, results.size());
		assertTrue(results.get(0) instanceof ObjectId);
		assertEquals("ExportsStrategies", ((ParameterArea) results.get(1)).getName());
		try {
			// A login for an unknown user must surface from execute as a BusinessException
			// carrying the expected message.
			multipleService.execute(Arrays.asList(command("securityService", "login", "nobody", "secret")));
			fail("Nobody can log in");
		} catch (BusinessException e) {
			assertTrue(e.getMessage().contains("El usuario no existe"));
		}
	}

	@Test
	public void eachSerializationModeKeepsItsOwnAccessorsAndCallersGetCopies() {
		// Asked for FIELD mode, introspection of Language gives a FieldAccessor for name, while
		// the call without a mode gives a MethodAccessor.
		assertTrue(ClassPropertyIntrospector.introspect(Language.class, SerializationType.FIELD).get("name") instanceof FieldAccessor);
		Map<String, PropertyAccessor> accessors = ClassPropertyIntrospector.introspect(Language.class);
		assertTrue(accessors.get("name") instanceof MethodAccessor);
		// Clearing the returned map must not change what a later introspect returns, so each
		// caller receives its own map.
		accessors.clear();
		assertTrue(ClassPropertyIntrospector.introspect(Language.class).containsKey("name"));
	}

	private <T> T inTransaction(TransactionCallback<T> callback) {
		return new TransactionTemplate(context.getBean(PlatformTransactionManager.class)).execute(callback);
	}

	private Session session() {
		return context.getBean(SessionFactory.class).getCurrentSession();
	}

	@Test
	public void anEntityTravelsWithItsLazyCollectionAsAPlaceholderAndItsDateAsADate() {
		// Nobody listens to the entity's change events here.
		context.getBean(EventDispatcherImpl.class).setThrowExceptionOnNoListenerMatchingEvent(false);
		// Saves an entity with one language and a creation date, committed in its own transaction.
		final DetectedEntity stored = inTransaction(new TransactionCallback<DetectedEntity>() {
			public DetectedEntity doInTransaction(TransactionStatus status) {
				Language language = new Language();
				language.setName("Travelling");
				session().save(language);
				DetectedEntity entity = new DetectedEntity();
				entity.setName("travelling");
				entity.setCreated(new Date());
				entity.getLanguages().add(language);
				session().save(entity);
				return entity;
			}
		});

		inTransaction(new TransactionCallback<Object>() {
			public Object doInTransaction(TransactionStatus status) {
				DetectedEntity loaded = (DetectedEntity) session().get(DetectedEntity.class, stored.getId());
				// Read through the Flex property proxy, the unloaded languages collection is a
				// PersistentCollectionPlaceholder, not the Hibernate collection.
				assertTrue(PropertyProxyRegistry.getProxy(loaded).getValue(loaded, "languages") instanceof PersistentCollectionPlaceholder);
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				Amf3Output out = new Amf3Output(SerializationContext.getSerializationContext());
				out.setOutputStream(bytes);
				// As services-config.xml allows them.
				ClassDeserializationValidator validator = new ClassDeserializationValidator();
				// Lets classes under the application's package be read, set on the same
				// serialization context the input reads with.
				validator.addAllowClassPattern("com\\.ixdetix\\..*");
				SerializationContext.getSerializationContext().setDeserializationValidator(validator);
				// The output, the input and the validator all use the serialization context
				// obtained from SerializationContext.getSerializationContext, so the validator
				// applies to the read.
				Amf3Input in = new Amf3Input(SerializationContext.getSerializationContext());
				try {
					out.writeObject(loaded);
					out.flush();
					in.setInputStream(new ByteArrayInputStream(bytes.toByteArray()));
					// The entity read back must keep its id, name and creation time. Its date must
					// be a plain java.util.Date, not a subclass, and its languages must still be
					// uninitialized.
					DetectedEntity read = (DetectedEntity) in.readObject();

					assertEquals(stored.getId(), read.getId());
					assertEquals("travelling", read.getName());
					assertEquals(Date.class, read.getCreated().getClass());
					assertEquals(loaded.getCreated().getTime(), read.getCreated().getTime());
					assertFalse(Hibernate.isInitialized(read.getLanguages()));
				} catch (Exception e) {
					// The checked exceptions from the AMF streams are rethrown unchecked, because
					// doInTransaction cannot throw them.
					throw new IllegalStateException(e);
				}
				return null;
			}
		});

		inTransaction(new TransactionCallback<Object>() {
			public Object doInTransaction(TransactionStatus status) {
				// load gives a proxy, and setting name through the Flex property proxy must reach
				// the entity, as the getter then shows.
				DetectedEntity proxy = (DetectedEntity) session().load(DetectedEntity.class, stored.getId());
				PropertyProxyRegistry.getProxy(proxy).setValue(proxy, "name", "renamed");
				assertEquals("renamed", proxy.getName());
				// The language is fetched before the entity is deleted, so it can be deleted too.
				Language language = proxy.getLanguages().iterator().next();
				session().delete(proxy);
				session().delete(language);
				return null;
			}
		});
	}

}
