/*
 * For each field carrying Inject whose checkInjection flag is set, asks ObjectLocator whether a
 * matching object is registered. The lookup uses the field's type when beanName is empty and uses
 * beanName otherwise. The first field without a match throws, and fields with checkInjection false
 * are skipped.
 */
package com.ixdetix.data.generator.validators.impl;

import com.ixdetix.architecture.flex.locator.ObjectLocator;
import com.ixdetix.common.helpers.AnnotationHelper;
import com.ixdetix.common.helpers.ReflectionHelper;
import com.ixdetix.data.generator.annotations.Inject;
import com.ixdetix.data.generator.exceptions.DataGeneratorBuilderValidatorException;
import com.ixdetix.data.generator.validators.DataGeneratorBuilderValidator;

import java.lang.reflect.Field;

public class InjectFieldAnnotationValidator implements DataGeneratorBuilderValidator {

	@Override
	public void validate(final Class<?> dataGeneratorClass) throws DataGeneratorBuilderValidatorException {
		final Field[] fields = ReflectionHelper.getAllFieldWith(Inject.class, dataGeneratorClass);
		for (final Field field : fields) {
			final Inject inject = AnnotationHelper.getAnnotation(field, Inject.class);
			final boolean checkInjection = inject.checkInjection();
			if(checkInjection) {
				boolean containsInSpring = true;
				// For example, a field of type X with no beanName is checked with
				// ObjectLocator.contains(X), while a named bean is checked by its name alone.
				if("".equals(inject.beanName())) {
					containsInSpring = ObjectLocator.contains(field.getType());
				} else {
					containsInSpring = ObjectLocator.contains(inject.beanName());
				}
				if(!containsInSpring){
					// The message reports both the field type and beanName, because either of them
					// may have been the lookup key.
					throw new DataGeneratorBuilderValidatorException(new StringBuilder()
							.append("Cannot find bean with [").append(field.getType()).append("] or [").append(inject.beanName()).append("] in field [").append(field.getName()).append("] in ")
							.append("Data object generator class [")
							.append(dataGeneratorClass).append("] ")
							.append("not contains Generator.class annotation.").toString());
				}
			}
		}
	}

}
