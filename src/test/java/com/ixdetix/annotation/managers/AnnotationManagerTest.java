/*
 * Checks an AnnotationManager subclass that handles a runtime annotation, Marked, built by the
 * director from MarkedAnnotationManager's class. The nested classes carry Marked on the type, on a
 * field, on a method or on two methods. processAnnotation is expected to find the single annotated
 * element and run the action registered for ElementType.TYPE, passing that element as
 * objectFormatted. DescribeAction answers the value plus the element's reflective class name, so
 * each expected string shows whether a Class, Field or Method was found.
 */
package com.ixdetix.annotation.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixdetix.annotation.builder.AnnotationManagerBuilder;
import com.ixdetix.annotation.builder.AnnotationManagerBuilderDirector;
import com.ixdetix.annotation.exceptions.AnnotationManagerException;
import com.ixdetix.annotation.interfaces.AnnotationAction;

import java.lang.annotation.Annotation;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.Test;

/**
 * An annotation manager built through the builder and its director finds a sample annotation at
 * class, field and method level and runs its registered action.
 */
public class AnnotationManagerTest {

	/**
	 * RUNTIME retention is needed because the manager looks the annotation up by reflection at run
	 * time. With the default CLASS retention it would find nothing.
	 */
	@Retention(RetentionPolicy.RUNTIME)
	public @interface Marked {
		String value();
	}

	@Marked("class")
	public static class ClassMarked {
	}

	public static class FieldMarked {
		@Marked("field")
		private String name;
	}

	public static class MethodMarked {
		@Marked("method")
		public String getName() {
			return "name";
		}
	}

	public static class TwoMethodsMarked {
		@Marked("first")
		public void first() {
		}

		@Marked("second")
		public void second() {
		}
	}

	/**
	 * Answers the annotation's value and the kind of member that holds it.
	 */
	public static class DescribeAction implements AnnotationAction {
		/**
		 * For FieldMarked this answers "field:Field", since the test expects objectFormatted to be
		 * the reflected Field there.
		 */
		public Object doAction(AnnotationManager annotationManager, Object object, Object objectFormatted, Object[] args) {
			Marked marked = (Marked) annotationManager.getAnnotation(object);
			return marked.value() + ":" + objectFormatted.getClass().getSimpleName();
		}

		public Boolean isDefault() {
			return true;
		}

		public Boolean canDoActionFor(AnnotationManager annotationManager, Object object) {
			return true;
		}
	}

	/**
	 * The manager of the sample annotation; it registers its own action.
	 */
	public static class MarkedAnnotationManager extends AnnotationManager {
		public MarkedAnnotationManager() {
			// The action is registered in the constructor under ElementType.TYPE, yet the tests
			// expect this one action to answer for fields and methods as well.
			this.addAction(ElementType.TYPE, new DescribeAction());
		}

		public Class<? extends Annotation> getClassAnnotation() {
			return Marked.class;
		}

		public Boolean canProcessAnnotationAt(Object object) {
			// Accepts any object for which getAnnotationImpl finds Marked.
			return this.getAnnotationImpl(object) != null;
		}
	}

	private AnnotationManager buildManager() {
		return new AnnotationManagerBuilderDirector(new AnnotationManagerBuilder(MarkedAnnotationManager.class)).buildAnnotationManager();
	}

	@Test
	public void findsTheAnnotationAtClassFieldAndMethodAndRunsTheDefaultAction() {
		AnnotationManager manager = buildManager();
		assertEquals("class:" + Class.class.getSimpleName(), manager.processAnnotation(new ClassMarked()));
		assertEquals("field:" + Field.class.getSimpleName(), manager.processAnnotation(new FieldMarked()));
		assertEquals("method:" + Method.class.getSimpleName(), manager.processAnnotation(new MethodMarked()));
	}

	/**
	 * Marked on two methods must make processAnnotation throw AnnotationManagerException rather
	 * than pick one of them.
	 */
	@Test(expected = AnnotationManagerException.class)
	public void refusesTwoAnnotatedMethods() {
		buildManager().processAnnotation(new TwoMethodsMarked());
	}

	@Test
	public void overridesTheActionOfATarget() {
		// The manager is built with new rather than through the builder. overridesAction must
		// return true when it replaces the TYPE action, after which the class result is the bare
		// value "class".
		AnnotationManager manager = new MarkedAnnotationManager();
		AnnotationAction valueOnly = new DescribeAction() {
			public Object doAction(AnnotationManager annotationManager, Object object, Object objectFormatted, Object[] args) {
				return ((Marked) annotationManager.getAnnotation(object)).value();
			}
		};
		assertTrue(manager.overridesAction(ElementType.TYPE, valueOnly));
		assertEquals("class", manager.processAnnotation(new ClassMarked()));
	}
}
