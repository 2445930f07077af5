/*
 * Fills a target object's "genericDAO" field after either the object is constructed or one of its
 * methods has run. In both paths the intercepted call runs first. Then, if the target's class
 * carries a GenericDAO annotation and ObjectLocator holds a bean under the annotation's daoName,
 * that bean is written into the field, but only when the field is still null. An
 * ApplicationException passes through unchanged; any other failure, from the call or from the
 * lookup, is wrapped in a NonBusinessException.
 */
package com.ixdetix.architecture.interceptors;

import com.ixdetix.architecture.annotations.services.GenericDAO;
import com.ixdetix.architecture.exceptions.ApplicationException;
import com.ixdetix.architecture.exceptions.NonBusinessException;
import com.ixdetix.architecture.flex.locator.ObjectLocator;
import com.ixdetix.common.helpers.ReflectionHelper;

import java.lang.reflect.Field;

import org.aopalliance.intercept.ConstructorInvocation;
import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;

public class GenericServiceInterceptor  implements MethodInterceptor {

	/**
	 * Builds the instance through proceed() and returns it, with the named DAO bean set on it when
	 * the class asks for one. If the class has no annotation or the locator lacks the bean, the
	 * instance comes back untouched.
	 */
	public Object construct(ConstructorInvocation constructorInvocation) throws Throwable {
		try {
			Object object;
			Object genericDAO;
			Class<?> objectClass;
			boolean isAnnotationPresent;
			GenericDAO genericDAOAnnotation;
			boolean containBean;
			Field genericDAOField;

			System.out.println("*************************************************");
			System.out.println("*************************************************");

			// The object must exist before its field can be read or set, so construction happens
			// first.
			object = constructorInvocation.proceed();
			objectClass = object.getClass();

			isAnnotationPresent = objectClass.isAnnotationPresent(GenericDAO.class);
			if (isAnnotationPresent) {
				genericDAOAnnotation = objectClass.getAnnotation(GenericDAO.class);
				containBean = ObjectLocator.contains(genericDAOAnnotation.daoName());
				if (containBean) {
					genericDAO = ObjectLocator.getBeanByName(genericDAOAnnotation.daoName());
					// The field is found by the fixed name "genericDAO", whatever the annotation
					// says, so an annotated class needs a field with exactly that name.
					genericDAOField = ReflectionHelper.getFieldByName(objectClass,"genericDAO");
					genericDAOField.setAccessible(true);
					// A value that is already set is kept, so repeated interception or an earlier
					// assignment is never overwritten.
					if (genericDAOField.get(object) == null) {
						ReflectionHelper.setFieldValue(object, genericDAOField, genericDAO);
					}
					// Accessibility is turned back off after use. If the read or the set throws,
					// this line is skipped.
					genericDAOField.setAccessible(false);
				}
			}

			System.out.println("*************************************************");
			System.out.println("*************************************************");
			return object;
		} catch (Throwable throwable) {
			// Business exceptions keep their type so callers can tell them apart. Everything else,
			// including reflection errors, is wrapped.
			if (throwable instanceof ApplicationException) {
				throw throwable;
			} else {
				throw new NonBusinessException(throwable);
			}
		}
	}

	/**
	 * Runs the intercepted method first, so a method that throws skips the DAO step. The field is
	 * looked up, read and set on the target.
	 */
	public Object invoke(MethodInvocation methodInvocation) throws Throwable {
		try {
			Object object;
			Object retObject;
			Object genericDAO;
			Class<?> objectClass;
			boolean isAnnotationPresent;
			GenericDAO genericDAOAnnotation;
			boolean containBean;
			Field genericDAOField;

			System.out.println("*************************************************");
			System.out.println("*************************************************");

			// The target is captured before proceed(), so the injection below works on the same
			// instance the method ran on.
			object = methodInvocation.getThis();
			objectClass = object.getClass();

			// The method's own result is held and returned unchanged after the injection step.
			retObject = methodInvocation.proceed();

			isAnnotationPresent = objectClass.isAnnotationPresent(GenericDAO.class);
			if (isAnnotationPresent) {
				genericDAOAnnotation = objectClass.getAnnotation(GenericDAO.class);
				containBean = ObjectLocator.contains(genericDAOAnnotation.daoName());
				if (containBean) {
					genericDAO = ObjectLocator.getBeanByName(genericDAOAnnotation.daoName());
					genericDAOField = ReflectionHelper.getFieldByName(objectClass,"genericDAO");
					genericDAOField.setAccessible(true);
					if (genericDAOField.get(object) == null) {
						ReflectionHelper.setFieldValue(object, genericDAOField, genericDAO);
					}
					genericDAOField.setAccessible(false);
				}
			}
			System.out.println("AAAAAAAAAAAAA************************************");
			System.out.println("*************************************************");
			return retObject;
		} catch (Throwable throwable) {
			if (throwable instanceof ApplicationException) {
				throw throwable;
			} else {
				throw new NonBusinessException(throwable);
			}
		}
	}

}
