package com.ixdetix.webapp;

import static org.junit.Assert.assertNotNull;

import com.ixdetix.architecture.services.SecurityService;
import com.ixdetix.configuration.JFigAdapterConfiguration;
import com.ixdetix.test.WebAppServer;

import org.junit.Test;
import org.springframework.web.context.support.WebApplicationContextUtils;

public class WebAppStartTest {

	@Test
	public void theWebAppStartsWithItsContextAndConfiguration() throws Exception {
		WebAppServer server = new WebAppServer().start();
		try {
			assertNotNull(JFigAdapterConfiguration.INSTANCE);
			assertNotNull(WebApplicationContextUtils.getRequiredWebApplicationContext(server.getWebApp().getServletContext())
					.getBean(SecurityService.class));
		} finally {
			server.stop();
		}
	}

}
