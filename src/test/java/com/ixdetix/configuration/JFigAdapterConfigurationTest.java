/*
 * Tests the configuration singleton. A nonexistent file must fail with its name in the message,
 * and after the file is rewritten, reprocessConfiguration must make a BusinessAdapterConfiguration
 * return the new value.
 */
package com.ixdetix.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ixdetix.architecture.exceptions.NonBusinessException;

import java.io.File;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Test;

public class JFigAdapterConfigurationTest {

	/**
	 * createInstance sets this static instance, so it is cleared after each test to keep one
	 * test's file out of the next.
	 */
	@After
	public void forgetTheInstance() {
		JFigAdapterConfiguration.INSTANCE = null;
	}

	@Test
	public void aMissingFileIsNamedInTheError() {
		try {
			JFigAdapterConfiguration.createInstance("missing-config.xml");
			fail("The file doesn't exist");
		} catch (NonBusinessException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("[missing-config.xml]"));
		}
	}

	@Test
	public void theAdaptersReadTheValuesOfTheReprocessedFile() throws Exception {
		// Written into the classpath root directory, since createInstance receives only the bare
		// file name.
		File file = new File(new File(getClass().getResource("/").toURI()), "reprocessed-config.xml");
		writeValue(file, "first");
		JFigAdapterConfiguration.createInstance(file.getName());
		BusinessAdapterConfiguration configuration = new BusinessAdapterConfiguration();
		assertEquals("first", configuration.getString("test", "value"));

		writeValue(file, "second");
		// No new createInstance call is made, so the same adapter must pick up the rewritten file.
		configuration.reprocessConfiguration();
		assertEquals("second", configuration.getString("test", "value"));
	}

	private void writeValue(File file, String value) throws Exception {
		FileUtils.writeStringToFile(file, "<configuration><section name=\"test\"><entry key=\"value\" value=\"" + value
				+ "\"/></section></configuration>", "UTF-8");
	}

}
