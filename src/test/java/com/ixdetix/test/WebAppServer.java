/*
 * Starts the web app in an embedded Jetty server and makes plain HttpURLConnection calls against
 * it. start must run before url, get or post, because the port is only known once the connector is
 * bound, and stop ends the server. Each call builds a Response that reads the whole status and
 * body at once.
 */
package com.ixdetix.test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * Runs the web application of src/main/webapp in an embedded Jetty on a free port of this machine.
 */
public class WebAppServer {

	/**
	 * Port 0 lets the system pick a free port, and url reads the bound port back from the first
	 * connector.
	 */
	private final Server server = new Server(0);

	private final WebAppContext webApp = new WebAppContext("src/main/webapp", "/ixdetix");

	public WebAppServer start() throws Exception {
		// Parent loader priority makes the web app prefer classes from the test classpath. Startup
		// exceptions are rethrown, so a broken context fails start instead of serving errors.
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

	/**
	 * Sends a GET request.
	 */
	public Response get(String pathAndQuery) throws IOException {
		return new Response((HttpURLConnection) new URL(url(pathAndQuery)).openConnection());
	}

	/**
	 * Uploads a file as the one part of a multipart/form-data POST.
	 */
	public Response post(String pathAndQuery, String fileName, byte[] content) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url(pathAndQuery)).openConnection();
		// Adding nanoTime to the boundary makes it unlikely to appear inside the uploaded bytes.
		String boundary = "----ixdetix" + System.nanoTime();
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
		OutputStream out = connection.getOutputStream();
		// The single part is named "file". The raw content follows its headers, and the body is
		// closed with the boundary followed by two dashes.
		out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + fileName
				+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
		out.write(content);
		out.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
		out.close();
		return new Response(connection);
	}

	/**
	 * The status and the body of an answer.
	 */
	public static class Response {

		public final int status;

		public final byte[] body;

		Response(HttpURLConnection connection) throws IOException {
			status = connection.getResponseCode();
			// For status 400 and above, the body comes from the error stream. That stream may be
			// null, in which case the loop reads nothing and body is empty.
			InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int read; in != null && (read = in.read(buffer)) >= 0;) {
				bytes.write(buffer, 0, read);
			}
			body = bytes.toByteArray();
		}

		public String text() throws IOException {
			return new String(body, "UTF-8");
		}

	}

}
