/*
 * Declares, through annotations the data generator reads, how to load configuration parameters
 * from an Excel file on the classpath. The class annotation names the entity and its DAO bean, and
 * makes the parameter-area generator a dependency. The annotated methods supply the runner that
 * processes the file and the stream that runner reads.
 */
package com.ixdetix.architecture.io.dataGenerators;

import com.ixdetix.architecture.constants.ArchitectureDAOsNames;
import com.ixdetix.architecture.constants.ArchitectureResourcesLocator;
import com.ixdetix.architecture.io.rowProcessors.ConfigurationParameterAnnotationRowProcessorCommand;
import com.ixdetix.architecture.persistence.beans.ConfigurationParameter;
import com.ixdetix.common.helpers.FileHelper;
import com.ixdetix.data.generator.annotations.Generator;
import com.ixdetix.data.generator.annotations.importFileProcessorRunner.ImportFileProcessorRunnerBuilder;
import com.ixdetix.data.generator.annotations.inputStream.InputStreamBuilder;
import com.ixdetix.data.generator.exceptions.DataGeneratorException;
import com.ixdetix.io.descriptor.FileProcessorDescriptor;
import com.ixdetix.io.processors.commands.impl.ExcelFileProcessorCommand;
import com.ixdetix.io.processors.runners.imports.impl.ImportFileAnnotationProcessorRunner;
import com.ixdetix.io.processors.runners.imports.impl.ImportFileProcessorRunner;

import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Generator for ConfigurationParameter records, stored through the bean named
 * "configurationParameterDAO". Each parameter names its area, so the areas are generated first.
 */
@Generator(
		objectClass=ConfigurationParameter.class,
		daoName=ArchitectureDAOsNames.CONFIGURATION_PARAMETER_DAO_NAME,
		dependencies={
			ParameterAreaAnnotationDataGenerator.class
		},
		pages={
			
		}
)

public class ConfigurationParameterAnnotationDataGenerator {

	@ImportFileProcessorRunnerBuilder(
			name="Import Configuration Parameters",
			fileProcessorDescriptor=FileProcessorDescriptor.class)

	public ImportFileProcessorRunner prepareImportFileProcessorRunner(FileProcessorDescriptor fileProcessorDescriptor) {
		// Pairs the Excel file reader with the configuration-parameter row processor, under the
		// descriptor the generator passes in.
		return new ImportFileAnnotationProcessorRunner(
				fileProcessorDescriptor,
				new ExcelFileProcessorCommand(),
				new ConfigurationParameterAnnotationRowProcessorCommand());
	}

	@InputStreamBuilder
	public InputStream prepareInputStream() {
		try {
			// A new stream is opened on each call, and the caller owns it.
			return FileHelper.findInputStreamInClasspath(ArchitectureResourcesLocator.CONFIGURATION_PARAMETERS_EXCEL_FILE);
		} catch (FileNotFoundException  fileNotFoundException) {
			// The missing-file case becomes an unchecked DataGeneratorException that carries the
			// file name and the original cause.
			throw new DataGeneratorException("File not found [" + ArchitectureResourcesLocator.CONFIGURATION_PARAMETERS_EXCEL_FILE + "].",fileNotFoundException);
		}
	}
}
