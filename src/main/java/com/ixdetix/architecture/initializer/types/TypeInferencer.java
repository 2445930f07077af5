/*
 * Resolves a simple class name to a class annotated with Service by scanning the classpath under
 * the base package. The scan runs again on every call. Matching ignores case and looks only at the
 * part of the name after the last dot. The first candidate the scanner returns wins.
 */
package com.ixdetix.architecture.initializer.types;

import com.ixdetix.architecture.annotations.services.Service;
import com.ixdetix.architecture.exceptions.NonBusinessException;
import com.ixdetix.common.helpers.ReflectionHelper;

import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.context.annotation.ClassPathScanningCandidateComponentProvider;
import org.springframework.core.type.filter.AnnotationTypeFilter;

/**
 * Infers the service classes, those annotated with {@link Service}, from their names.
 */
public class TypeInferencer {

	private static final String BASE_PACKAGE = "com.ixdetix";

	/**
	 * @param simpleName the simple name of the class, in any case
	 * @return the concrete {@link Service} class with that simple name
	 */
	public Class<?> getClassWithSimpleName(String simpleName) {
		// false turns off Spring's default component filters, so only the Service filter added
		// below selects classes.
		ClassPathScanningCandidateComponentProvider scanner = new ClassPathScanningCandidateComponentProvider(false);
		scanner.addIncludeFilter(new AnnotationTypeFilter(Service.class));
		for (BeanDefinition candidate : scanner.findCandidateComponents(BASE_PACKAGE)) {
			String className = candidate.getBeanClassName();
			// For example, a class named com.ixdetix.x.UserService matches the argument
			// userservice.
			if (className.substring(className.lastIndexOf('.') + 1).equalsIgnoreCase(simpleName)) {
				return ReflectionHelper.getClassFrom(className);
			}
		}
		throw new NonBusinessException("No existe ning\u00fan servicio con nombre " + simpleName);
	}

}
