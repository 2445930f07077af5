/*
 * Builds an import runner for a languages file and hands the generator framework the stream to
 * read, both through annotated builder methods. The runner pairs a file command chosen by the
 * subclass with a row command for each line. A caller must set the stream with setInputStream
 * before the framework asks for it, or prepareInputStream returns null.
 */
package com.ixdetix.webapp.examples;

import com.ixdetix.architecture.flex.locator.ObjectLocator;
import com.ixdetix.data.generator.annotations.importFileProcessorRunner.ImportFileProcessorRunnerBuilder;
import com.ixdetix.data.generator.annotations.inputStream.InputStreamBuilder;
import com.ixdetix.data.generator.user.UserDataGenerable;
import com.ixdetix.io.daos.ProcessorLogDAO;
import com.ixdetix.io.descriptor.FileProcessorDescriptor;
import com.ixdetix.io.processors.commands.imports.ImportFileProcessorCommand;
import com.ixdetix.io.processors.runners.imports.impl.ImportFileAnnotationProcessorRunner;
import com.ixdetix.io.processors.runners.imports.impl.ImportFileProcessorRunner;

import java.io.InputStream;

/**
 * An application's user generator of languages from an uploaded file; its subclasses name the file
 * command and the Generator.
 */
public abstract class LanguagesUserGenerator implements UserDataGenerable {

	/**
	 * Shared with the runner builder annotation below, so the import is registered under this
	 * name.
	 */
	public static final String IMPORT_NAME = "Import languages";

	private InputStream inputStream;

	/**
	 * Called on every runner build, so each runner gets its own command.
	 */
	protected abstract ImportFileProcessorCommand createFileCommand();

	@ImportFileProcessorRunnerBuilder(name = IMPORT_NAME, fileProcessorDescriptor = FileProcessorDescriptor.class)
	public ImportFileProcessorRunner prepareImportFileProcessorRunner(FileProcessorDescriptor fileProcessorDescriptor) {
		ImportFileProcessorRunner runner = new ImportFileAnnotationProcessorRunner(fileProcessorDescriptor, createFileCommand(),
				new LanguageRowProcessorCommand());
		// The log DAO is looked up through the locator each time a runner is built.
		runner.setProcessorLogDAO(ObjectLocator.<ProcessorLogDAO> get(ProcessorLogDAO.class));
		return runner;
	}

	@InputStreamBuilder
	public InputStream prepareInputStream() {
		// Same field as getInputStream, so null until a stream is set.
		return inputStream;
	}

	public InputStream getInputStream() {
		return inputStream;
	}

	public void setInputStream(InputStream inputStream) {
		this.inputStream = inputStream;
	}

}
