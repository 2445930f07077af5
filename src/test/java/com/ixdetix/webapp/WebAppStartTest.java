/*
 * Starts the web app once for the class and checks what startup leaves behind: the configuration
 * singleton, the beans of the Spring context, and the reference data of parameter areas and
 * strategy parameters. It then runs the area and parameter generators again through the data
 * generator service, comparing counts before and after to check that they add nothing.
 */
package com.ixdetix.webapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ixdetix.architecture.io.dataGenerators.ConfigurationParameterAnnotationDataGenerator;
import com.ixdetix.architecture.io.dataGenerators.ParameterAreaAnnotationDataGenerator;
import com.ixdetix.architecture.persistence.beans.ConfigurationParameter;
import com.ixdetix.architecture.services.ConfigurationParameterService;
import com.ixdetix.architecture.services.DataGeneratorService;
import com.ixdetix.architecture.services.ParameterAreaService;
import com.ixdetix.architecture.services.SecurityService;
import com.ixdetix.configuration.JFigAdapterConfiguration;
import com.ixdetix.data.generator.builders.impl.DataGeneratorAnnotationRunnerBuilder;
import com.ixdetix.test.WebAppServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.ApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * One server and one context are shared by all the tests here, and stop runs after the last of
 * them.
 */
public class WebAppStartTest {

	private static WebAppServer server;

	private static ApplicationContext context;

	@BeforeClass
	public static void start() throws Exception {
		server = new WebAppServer().start();
		// The Spring context is taken from the running web app's servlet context, so its beans are
		// the ones the app itself uses.
		context = WebApplicationContextUtils.getRequiredWebApplicationContext(server.getWebApp().getServletContext());
	}

	@AfterClass
	public static void stop() throws Exception {
		server.stop();
	}

	@Test
	public void theWebAppStartsWithItsContextAndConfiguration() throws Exception {
		// Non-null values show that startup created the configuration instance and the security
		// service bean.
		assertNotNull(JFigAdapterConfiguration.INSTANCE);
		assertNotNull(context.getBean(SecurityService.class));
	}

	@Test
	public void theReferenceDataIsSeededOnce() {
		ParameterAreaService areas = context.getBean(ParameterAreaService.class);
		ConfigurationParameterService parameters = context.getBean(ConfigurationParameterService.class);
		// Each of the seven strategy areas must be stored under its exact name.
		for (String area : new String[] { "ActionsStrategies", "ExportsStrategies", "ExportRowsStrategies", "ImportsStrategies",
				"ImportRowsStrategies", "SearchsStrategies", "UserGenerators" }) {
			assertEquals(area, areas.findUniqueByName(area).getName());
		}
		ConfigurationParameter excelExport = parameters.findUniqueByName("ExcelExportFileCommand");
		// ExcelExportFileCommand must belong to ExportsStrategies and hold the fully qualified
		// class name of the Excel command.
		assertTrue(excelExport.isForParameterArea("ExportsStrategies"));
		assertEquals("com.ixdetix.io.processors.commands.impl.ExcelFileProcessorCommand", excelExport.getStringValue());
		assertTrue(parameters.findUniqueByName("PlainImportFileCommand").isForParameterArea("ImportsStrategies"));
		// The counts are taken before the generators run again, so they can be compared
		// afterwards.
		int areasStored = areas.findAll().size();
		int parametersStored = parameters.findAll().size();

		DataGeneratorAnnotationRunnerBuilder builder = new DataGeneratorAnnotationRunnerBuilder();
		builder.addDataGeneratorClass(ParameterAreaAnnotationDataGenerator.class);
		builder.addDataGeneratorClass(ConfigurationParameterAnnotationDataGenerator.class);
		// An empty result from runGenerator, together with unchanged counts, shows that a second
		// run stores nothing new.
		assertTrue(context.getBean(DataGeneratorService.class).runGenerator(builder.buildDataGeneratorRunner()).isEmpty());
		assertEquals(areasStored, areas.findAll().size());
		assertEquals(parametersStored, parameters.findAll().size());
	}

}
