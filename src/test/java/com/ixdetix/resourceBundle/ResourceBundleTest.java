/*
 * Exercises two kinds of resource bundle store backed by Hibernate DAOs: a simple store of labels
 * by key and language, and a complex store of internationalizable texts tied to
 * internationalizers. Nested classes play the application's part: an example internationalizer
 * entity with its DAO, and two contexts that answer with the application key and, for the simple
 * one, the language. Before any test, the helper's static configuration is replaced so that the
 * example entity is mapped. The fields are rebuilt for each test but the stored rows are not, so
 * every store is emptied after each test. The last test puts both managers behind one bundle.
 */
package com.ixdetix.resourceBundle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.ixdetix.dao.generic.helpers.HibernateHelper;
import com.ixdetix.resourceBundle.containers.managers.ResourceBundle;
import com.ixdetix.resourceBundle.contexts.ComplexResourceBundleContext;
import com.ixdetix.resourceBundle.contexts.ResourceBundleContext;
import com.ixdetix.resourceBundle.daos.internationalizable.impl.TextInternationalizableHibernateDAO;
import com.ixdetix.resourceBundle.daos.internationalizer.impl.InternationalizerHibernateDAO;
import com.ixdetix.resourceBundle.daos.propertyValue.impl.ComplexPropertyValueHibernateDAO;
import com.ixdetix.resourceBundle.daos.propertyValue.impl.SimplePropertyValueHibernateDAO;
import com.ixdetix.resourceBundle.domain.Texto;
import com.ixdetix.resourceBundle.exceptions.PropertyValueKeyNotFoundException;
import com.ixdetix.resourceBundle.internationalizable.impl.TextInternationalizable;
import com.ixdetix.resourceBundle.internationalizer.Internationalizer;
import com.ixdetix.resourceBundle.managers.ComplexResourceBundleManager;
import com.ixdetix.resourceBundle.managers.SimpleResourceBundleManager;
import com.ixdetix.resourceBundle.propertyValue.PropertyValue;

import java.io.Serializable;
import java.lang.reflect.Field;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;

import org.hibernate.cfg.AnnotationConfiguration;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The resource bundle stores with the contexts and the internationalizer an application writes.
 */
public class ResourceBundleTest {

	/**
	 * An application's languages.
	 */
	@Entity
	@DiscriminatorValue("ExampleInternationalizer")
	@SuppressWarnings("serial")
	public static class ExampleInternationalizer extends Internationalizer {

		/**
		 * Hibernate builds entities through a no-argument constructor, so this one stays public
		 * and empty.
		 */
		public ExampleInternationalizer() {
		}

		/**
		 * Used by the tests to make a named internationalizer and say whether it is the current
		 * one.
		 */
		ExampleInternationalizer(String name, boolean current) {
			setName(name);
			setCurrent(current);
		}
	}

	/**
	 * Binds the Hibernate internationalizer DAO to the example entity, so the tests can store and
	 * delete it.
	 */
	public static class ExampleInternationalizerDAO extends InternationalizerHibernateDAO<ExampleInternationalizer, Serializable> {
	}

	/**
	 * An application's store of labels, in Spanish unless told otherwise.
	 */
	static class ExampleSimpleContext extends ResourceBundleContext {

		/**
		 * The simple context always names Spanish as its current language.
		 */
		public String getCurrentLanguageName() {
			return "es";
		}

		public String getApplicationKey() {
			return "example";
		}

		public String getResourceBundleManagerType() {
			return "SIMPLE";
		}

		/**
		 * Neither callback does any work, so the tests read everything back from the stores
		 * themselves.
		 */
		public void updatePropertyValue(PropertyValue propertyValue) {
		}

		public void initializeContext() {
		}
	}

	/**
	 * An application's store of internationalizable texts.
	 */
	static class ExampleComplexContext extends ComplexResourceBundleContext {

		public String getApplicationKey() {
			return "example";
		}

		public void updatePropertyValue(PropertyValue propertyValue) {
		}

		public void initializeContext() {
		}
	}

	/**
	 * Each test instance builds its own managers and DAOs, but they all share one database, which
	 * is why every store is emptied after each test.
	 */
	private final SimpleResourceBundleManager simple = new SimpleResourceBundleManager(new ExampleSimpleContext(),
			new SimplePropertyValueHibernateDAO());

	/**
	 * Held in its own field so that storeTitleInEnglish can add internationalizers to the same
	 * context the complex manager was built with.
	 */
	private final ExampleComplexContext complexContext = new ExampleComplexContext();

	private final ComplexResourceBundleManager complex = new ComplexResourceBundleManager(complexContext,
			new ComplexPropertyValueHibernateDAO());

	private final TextInternationalizableHibernateDAO texts = new TextInternationalizableHibernateDAO();

	private final ExampleInternationalizerDAO internationalizers = new ExampleInternationalizerDAO();

	/**
	 * The application maps its internationalizer beside the framework's entities.
	 */
	@BeforeClass
	public static void mapTheExampleInternationalizer() throws Exception {
		// Sets the private static configuration field of HibernateHelper by reflection, to a
		// configuration that maps the example entity. Running once before the class means every
		// DAO the tests use sees the mapping.
		Field configuration = HibernateHelper.class.getDeclaredField("configuration");
		configuration.setAccessible(true);
		configuration.set(null, new AnnotationConfiguration().addAnnotatedClass(ExampleInternationalizer.class));
	}

	@After
	public void removeTheStores() throws Exception {
		// Empties all four stores, so each test starts with none of the values, texts or
		// internationalizers that earlier tests wrote.
		simple.removeAllPropertiesValues();
		complex.removeAllPropertiesValues();
		texts.deleteAll();
		internationalizers.deleteAll();
	}

	/**
	 * Wires the complex manager to its text and internationalizer DAOs, adds Spanish as the
	 * current internationalizer and English as another one, registers English with the manager,
	 * and then registers a text keyed "title".
	 */
	private void storeTitleInEnglish() throws Exception {
		complex.setInternationalizableDAO(texts);
		complex.setInternationalizerDAO(internationalizers);
		ExampleInternationalizer spanish = new ExampleInternationalizer("es", true);
		complexContext.addInternationalizer(spanish);
		ExampleInternationalizer english = new ExampleInternationalizer("en", false);
		complexContext.addInternationalizer(english, Boolean.TRUE);
		complex.registerInternationalizer(english);
		TextInternationalizable title = new TextInternationalizable("The title");
		title.setKeyValue("title");
		complex.registerPropertyValue(title);
	}

	@Test
	public void theSimpleStoreKeepsLabelsByKeyAndLanguage() throws Exception {
		// Two languages are stored for greeting and one for farewell, so Spanish ends up holding
		// two values.
		simple.registerPropertyValue("greeting", "Hola", "es");
		simple.registerPropertyValue("greeting", "Hello", "en");
		simple.registerPropertyValue("farewell", "Adios", "es");

		assertEquals("Hello", simple.findUniquePropertyValueFor("en", "greeting"));
		assertFalse(simple.containsPropertyValueFor("never stored"));
		// A key that was never stored gives false from containsPropertyValueFor and an empty
		// string, not null, from findUniquePropertyValueForKey.
		assertEquals("", simple.findUniquePropertyValueForKey("never stored"));
		assertEquals(Long.valueOf(2), simple.findAllPropertiesValuesWithLanguageName("es").resultSize());
		assertEquals("Adios", simple.findAllPropertiesValuesWithLanguageName("es").getTextFor("farewell", "es"));

		// Removing farewell leaves only greeting in Spanish, so the count drops from 2 to 1.
		simple.removePropertyValueWith("farewell");
		assertEquals(Long.valueOf(1), simple.findAllPropertiesValuesWithLanguageName("es").resultSize());
	}

	@Test
	public void theComplexStoreFindsATextOfTheCurrentInternationalizer() throws Exception {
		storeTitleInEnglish();

		// The title is found through its key alone, with no language given.
		assertEquals("The title", complex.findUniquePropertyValueFor("title").getText());
		// The one stored text is read back and then found again by its owner, cast to Texto.
		TextInternationalizable title = (TextInternationalizable) texts.findAll().iterator().next();
		assertEquals(title, texts.findUniqueByText((Texto) title.getOwner()));
	}

	@Test
	public void theResourceBundleFindsAKeyInAnyOfItsStores() throws Exception {
		simple.registerPropertyValue("greeting", "Hello", "en");
		storeTitleInEnglish();
		ResourceBundle bundle = new ResourceBundle(simple, complex);

		// greeting exists only in the simple store and title only in the complex one, and the
		// bundle finds each of them.
		assertEquals("Hello", bundle.findUniquePropertyValueWithLanguageName("greeting", "en"));
		assertEquals("The title", bundle.forceFindUniquePropertyValueWithLanguageName("title", "en"));
		// The forcing lookup throws for a key that no store holds, while the plain lookup returns
		// null for the same key.
		try {
			bundle.forceFindUniquePropertyValueWithLanguageName("missing", "en");
			fail("No store holds the key");
		} catch (PropertyValueKeyNotFoundException e) {
			assertEquals(null, bundle.findUniquePropertyValueWithLanguageName("missing", "en"));
		}
	}

}
