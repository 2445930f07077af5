package com.ixdetix.test;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * Runs the web application of src/main/webapp in an embedded Jetty on a free port of this machine.
 */
public class WebAppServer {

	private final Server server = new Server(0);

	private final WebAppContext webApp = new WebAppContext("src/main/webapp", "/ixdetix");

	public WebAppServer start() throws Exception {
		webApp.setParentLoaderPriority(true);
		webApp.setThrowUnavailableOnStartupException(true);
		server.setHandler(webApp);
		server.start();
		return this;
	}

	public String url(String path) {
		return "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/ixdetix" + path;
	}

	public WebAppContext getWebApp() {
		return webApp;
	}

	public void stop() throws Exception {
		server.stop();
	}

}
