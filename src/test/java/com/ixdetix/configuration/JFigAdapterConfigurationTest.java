package com.ixdetix.configuration;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ixdetix.architecture.exceptions.NonBusinessException;

import org.junit.Test;

public class JFigAdapterConfigurationTest {

	@Test
	public void aMissingFileIsNamedInTheError() {
		try {
			JFigAdapterConfiguration.createInstance("missing-config.xml");
			fail("The file doesn't exist");
		} catch (NonBusinessException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("[missing-config.xml]"));
		}
	}

}
