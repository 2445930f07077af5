/*
 * Builds runners from annotated generator classes and checks the order in which they run, that
 * dependency cycles are refused, how the dependency comparators rank generators, and that a
 * generator without an input-stream builder is rejected when the runner is built. Every generator
 * here extends RecordingGenerator, whose runner-builder method appends the class's simple name to
 * a shared static list. That list therefore records the order in which generators were prepared,
 * and it is cleared before each test.
 */
package com.ixdetix.data.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.ixdetix.data.generator.annotations.Generator;
import com.ixdetix.data.generator.annotations.importFileProcessorRunner.ImportFileProcessorRunnerBuilder;
import com.ixdetix.data.generator.annotations.inputStream.InputStreamBuilder;
import com.ixdetix.data.generator.base.DataClassGenerator;
import com.ixdetix.data.generator.base.DataGeneratorRunner;
import com.ixdetix.data.generator.builders.impl.DataGeneratorAnnotationRunnerBuilder;
import com.ixdetix.data.generator.checkers.DataGeneratorChecker;
import com.ixdetix.data.generator.checkers.impl.DependsDataGeneratorDependenceNotAddedChecker;
import com.ixdetix.data.generator.comparators.DataClassGeneratorDependencesAscComparator;
import com.ixdetix.data.generator.comparators.DataClassGeneratorDependencesDescComparator;
import com.ixdetix.data.generator.comparators.DataGeneratorDependencesAscComparator;
import com.ixdetix.data.generator.exceptions.DataGeneratorBuilderValidatorException;
import com.ixdetix.data.generator.exceptions.DataGeneratorException;
import com.ixdetix.data.generator.interfaces.DataGenerator;
import com.ixdetix.data.generator.interfaces.impl.AnnotationDataGenerator;
import com.ixdetix.data.generator.preProcess.PreProcessStrategy;
import com.ixdetix.io.descriptor.FileProcessorDescriptor;
import com.ixdetix.io.processors.commands.impl.PlainFileProcessorCommand;
import com.ixdetix.io.processors.runners.imports.impl.ImportFileProcessorRunner;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * Annotated generators, as an application writes them, run through the annotation runner.
 */
public class DataGeneratorRunnerTest {

	/**
	 * Static so that generators in JDBCPreProcessStrategiesTest, which also extend
	 * RecordingGenerator, append to it too; it is only appended to by the runner-builder method.
	 */
	static final List<String> generated = new ArrayList<String>();

	public static class RecordingDescriptor extends FileProcessorDescriptor {
	}

	/**
	 * Records its run and imports nothing.
	 */
	public static class RecordingGenerator {

		@ImportFileProcessorRunnerBuilder(name = "Recording", fileProcessorDescriptor = RecordingDescriptor.class)
		public ImportFileProcessorRunner prepareImportFileProcessorRunner(FileProcessorDescriptor fileProcessorDescriptor) {
			generated.add(getClass().getSimpleName());
			return new ImportFileProcessorRunner(fileProcessorDescriptor, new PlainFileProcessorCommand(), null);
		}

		@InputStreamBuilder
		public InputStream prepareInputStream() {
			return new ByteArrayInputStream(new byte[0]);
		}
	}

	/**
	 * A has no dependencies, B depends on A, and C on both, which leaves A, B, C as the only valid
	 * order.
	 */
	@Generator(objectClass = Object.class, daoName = "", dependencies = {}, pages = {})
	public static class A extends RecordingGenerator {
	}

	@Generator(objectClass = Object.class, daoName = "", dependencies = { A.class }, pages = {})
	public static class B extends RecordingGenerator {
	}

	@Generator(objectClass = Object.class, daoName = "", dependencies = { A.class, B.class }, pages = {})
	public static class C extends RecordingGenerator {
	}

	/**
	 * P and Q name each other, a cycle of two.
	 */
	@Generator(objectClass = Object.class, daoName = "", dependencies = { Q.class }, pages = {})
	public static class P extends RecordingGenerator {
	}

	@Generator(objectClass = Object.class, daoName = "", dependencies = { P.class }, pages = {})
	public static class Q extends RecordingGenerator {
	}

	/**
	 * X, Y and Z form a cycle of three, so none of them is free to start.
	 */
	@Generator(objectClass = Object.class, daoName = "", dependencies = { Y.class }, pages = {})
	public static class X extends RecordingGenerator {
	}

	@Generator(objectClass = Object.class, daoName = "", dependencies = { Z.class }, pages = {})
	public static class Y extends RecordingGenerator {
	}

	@Generator(objectClass = Object.class, daoName = "", dependencies = { X.class }, pages = {})
	public static class Z extends RecordingGenerator {
	}

	@Generator(objectClass = Object.class, daoName = "", dependencies = {}, pages = {})
	public static class WithoutInputStream {

		@ImportFileProcessorRunnerBuilder(name = "Without input stream", fileProcessorDescriptor = FileProcessorDescriptor.class)
		public ImportFileProcessorRunner prepareImportFileProcessorRunner(FileProcessorDescriptor fileProcessorDescriptor) {
			return null;
		}
	}

	@Before
	public void clearRecord() {
		generated.clear();
	}

	/**
	 * Builds a runner with only the dependency-not-added checker and the given pre-process
	 * strategy, which may be null; classes are added in the order given.
	 */
	static DataGeneratorRunner runnerFor(PreProcessStrategy preProcessStrategy, Class<?>... generatorClasses) {
		List<DataGeneratorChecker> checkers = Collections.<DataGeneratorChecker> singletonList(new DependsDataGeneratorDependenceNotAddedChecker());
		DataGeneratorAnnotationRunnerBuilder builder = new DataGeneratorAnnotationRunnerBuilder(checkers, preProcessStrategy);
		for (Class<?> generatorClass : generatorClasses) {
			builder.addDataGeneratorClass(generatorClass);
		}
		return builder.buildDataGeneratorRunner();
	}

	@Test
	public void generatorsRunAfterTheirDependencies() {
		// Added in reverse, so the recorded order can only come from sorting by dependencies.
		runnerFor(null, C.class, B.class, A.class).generateData();

		assertEquals(Arrays.asList("A", "B", "C"), generated);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Test
	public void cyclesAreRefused() {
		DataGeneratorRunner inverse = runnerFor(null, P.class, Q.class);
		try {
			inverse.generateData();
			fail("P and Q depend on each other");
		} catch (DataGeneratorException e) {
			// After the failure, the runner is expected to no longer hold both members of the
			// cycle.
			assertFalse(inverse.containsDataGeneratorClass((Class) P.class) && inverse.containsDataGeneratorClass((Class) Q.class));
		}
		try {
			runnerFor(null, X.class, Y.class, Z.class).generateData();
			fail("X, Y and Z make a cycle");
		} catch (DataGeneratorException e) {
			// Nothing was recorded, so the cycle is found before any generator is prepared.
			assertEquals(0, generated.size());
		}
	}

	@Test
	public void theComparatorsTakeIndependentGeneratorsAsEqual() {
		DataGenerator a = new AnnotationDataGenerator(new A(), null, null);
		DataGenerator b = new AnnotationDataGenerator(new B(), null, null);
		DataGenerator p = new AnnotationDataGenerator(new P(), null, null);
		// A and P do not depend on each other, so the ascending comparator rates them equal.
		assertEquals(0, new DataGeneratorDependencesAscComparator().compare(a, p));
		// B depends on A, so in ascending order B goes after A and compare returns 1.
		assertEquals(1, new DataGeneratorDependencesAscComparator().compare(b, a));
		assertEquals(0, new DataClassGeneratorDependencesAscComparator().compare(new DataClassGenerator(a), new DataClassGenerator(p)));
		assertEquals(0, new DataClassGeneratorDependencesDescComparator().compare(new DataClassGenerator(a), new DataClassGenerator(p)));
		// The descending comparator reverses that, so A goes after B.
		assertEquals(1, new DataClassGeneratorDependencesDescComparator().compare(new DataClassGenerator(a), new DataClassGenerator(b)));
	}

	@Test(expected = DataGeneratorBuilderValidatorException.class)
	public void aGeneratorWithoutInputStreamBuilderIsRefused() {
		runnerFor(null, WithoutInputStream.class);
	}
}
