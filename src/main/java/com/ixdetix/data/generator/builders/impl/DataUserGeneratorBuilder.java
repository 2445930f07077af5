package com.ixdetix.data.generator.builders.impl;

import com.ixdetix.common.helpers.AnnotationHelper;
import com.ixdetix.common.helpers.ReflectionHelper;
import com.ixdetix.data.generator.annotations.importFileProcessorRunner.ImportFileProcessorRunnerBuilder;
import com.ixdetix.data.generator.annotations.inputStream.InputStreamBuilder;
import com.ixdetix.data.generator.checkers.DataGeneratorChecker;
import com.ixdetix.data.generator.interfaces.impl.AnnotationDataGenerator;
import com.ixdetix.data.generator.preProcess.PreProcessStrategy;
import com.ixdetix.data.generator.user.UserDataGenerable;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Collection;

/**
 * Builder that allows user data generators to be added.
 * Each added class is instantiated as a {@link UserDataGenerable}
 * and receives the current input stream.</br>
 * 
 */
public class DataUserGeneratorBuilder extends DataGeneratorAnnotationRunnerBuilder {

	/**
	 * Null until setCurrentInputStream is called. Each added generator gets the stream that is
	 * current when it is added, so set the stream first.
	 */
	private InputStream currentInputStream;
	
	/**
	 * The implicit super() runs the parent no-argument constructor, which registers the annotation
	 * validators.
	 */
	public DataUserGeneratorBuilder() {
	}
	
	/**
	 * Checkers de los dataGeneratores.
	 */
	public DataUserGeneratorBuilder(Collection<DataGeneratorChecker> dataGeneratorCheckers) {
		super(dataGeneratorCheckers);
	}
	
	/**
	 * 
	 * Checkers de los dataGeneratores.
	 * 
	 * Objeto {@link  PreProcessStrategy} para preparar al runner y poder ejecutar los dataGeneratores.
	 * 
	 */
	public DataUserGeneratorBuilder(
			Collection<DataGeneratorChecker> dataGeneratorCheckers,
			PreProcessStrategy preProcessStrategy) {
		super(dataGeneratorCheckers, preProcessStrategy);
	}

	/**
	 * Validates the dataGeneratorClass, creates a new instance of it, sets the current
	 * input stream on it and adds it as an {@link AnnotationDataGenerator}.
	 *
	 */
	@Override
	public <T> void addDataGeneratorClass(Class<T> dataGeneratorClass) {
		
		validateDataGeneratorClass(dataGeneratorClass);

		// Throws ClassCastException if the class does not implement UserDataGenerable. Validation
		// has already run at this point, so the class is not re-checked.
		UserDataGenerable userDataGenerable = (UserDataGenerable) ReflectionHelper.createObject(dataGeneratorClass);
		// Every generator added while this stream is current shares the same stream object.
		userDataGenerable.setInputStream(getCurrentInputStream());

		Method processorRunnerBuilderMethod = AnnotationHelper.getMethodWithAnnotation(dataGeneratorClass, ImportFileProcessorRunnerBuilder.class);
		Method inputStreamBuilderMethod = AnnotationHelper.getMethodWithAnnotation(dataGeneratorClass, InputStreamBuilder.class);

		AnnotationDataGenerator annotationDataGenerator = 
				new AnnotationDataGenerator(userDataGenerable, processorRunnerBuilderMethod, inputStreamBuilderMethod);
		
		super.addDataGenerator(annotationDataGenerator);
	}

	public InputStream getCurrentInputStream() {
		return currentInputStream;
	}

	public void setCurrentInputStream(InputStream currentInputStream) {
		this.currentInputStream = currentInputStream;
	}

}
