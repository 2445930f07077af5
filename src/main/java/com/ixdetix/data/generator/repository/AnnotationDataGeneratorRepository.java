/*
 * Builds data generators from ordinary classes that mark their builder methods with annotations
 * instead of implementing DataGenerator. It overrides the repository's factory method, so every
 * generator and dependency the base class creates comes through here. Each class is instantiated
 * reflectively, and the methods carrying ImportFileProcessorRunnerBuilder and InputStreamBuilder
 * are found. All three are wrapped in an AnnotationDataGenerator. A class lacking either method is
 * logged as an error and rejected with a DataGeneratorException.
 */
package com.ixdetix.data.generator.repository;

import com.ixdetix.common.helpers.AnnotationHelper;
import com.ixdetix.common.helpers.ReflectionHelper;
import com.ixdetix.data.generator.annotations.importFileProcessorRunner.ImportFileProcessorRunnerBuilder;
import com.ixdetix.data.generator.annotations.inputStream.InputStreamBuilder;
import com.ixdetix.data.generator.exceptions.DataGeneratorException;
import com.ixdetix.data.generator.interfaces.DataGenerator;
import com.ixdetix.data.generator.interfaces.impl.AnnotationDataGenerator;

import java.lang.reflect.Method;

import org.apache.log4j.Logger;

public class AnnotationDataGeneratorRepository extends
		DataGeneratorRepository {
	private static Logger LOGGER = Logger.getLogger(AnnotationDataGeneratorRepository.class);

	@Override
	protected DataGenerator createDataGeneratorFor(Class<?> dataGeneratorClass) {
		LOGGER.debug(new StringBuilder().append("Creating a data class generator instance for [")
				.append(dataGeneratorClass.getCanonicalName()).append("].").toString());

		// The instance is created before the annotation checks, so a class that later fails them
		// is still constructed. Unlike the base factory, the result is not checked for null here.
		Object dataGeneratorObject = ReflectionHelper
				.createObject(dataGeneratorClass);

		// Process for file
		Method importFileProcessorRunnerBuilderMethod = AnnotationHelper
				.getMethodWithAnnotation(dataGeneratorClass,
						ImportFileProcessorRunnerBuilder.class);

		Method inputStreamBuilderMethod = AnnotationHelper
				.getMethodWithAnnotation(dataGeneratorClass,
						InputStreamBuilder.class);

		// This check runs first, so a class missing both methods reports only the
		// ImportFileProcessorRunnerBuilder error.
		if (importFileProcessorRunnerBuilderMethod == null) {
			LOGGER.error(new StringBuilder().append("Data generator class [").append(
							dataGeneratorClass.getCanonicalName())
					.append("] must have a method with ImportFileProcessorRunnerBuilder annotation.").toString());
			throw new DataGeneratorException(new StringBuilder().append("Data generator class [")
					.append(dataGeneratorClass.getCanonicalName())
					.append("] must have a method with ImportFileProcessorRunnerBuilder annotation.").toString());
		}

		if (inputStreamBuilderMethod == null) {
			LOGGER.error(new StringBuilder().append("Data generator class [")
					.append(dataGeneratorClass.getCanonicalName()).append("] must have a method " +
							"with InputStreamBuilder annotation.").toString());
			throw new DataGeneratorException(new StringBuilder().append("Data generator class [")
					.append(dataGeneratorClass.getCanonicalName()).append("] must have a method " +
							"with InputStreamBuilder annotation.").toString());
		}

		// The created object and the two located methods are passed together, so the
		// AnnotationDataGenerator can invoke them on that object.
		DataGenerator dataGenerator = new AnnotationDataGenerator(
				dataGeneratorObject, importFileProcessorRunnerBuilderMethod,
				inputStreamBuilderMethod);

		return dataGenerator;
	}
}
