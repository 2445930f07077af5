package com.ixdetix.architecture.flex;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ixdetix.architecture.persistence.beans.User;
import com.ixdetix.architecture.services.UserService;
import com.ixdetix.test.WebAppServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.web.context.support.WebApplicationContextUtils;

import flex.messaging.io.amf.client.AMFConnection;
import flex.messaging.io.amf.client.exceptions.ServerStatusException;

/**
 * The services called as a Flex client calls them, over AMF.
 */
public class RemotingTest {

	private static WebAppServer server;

	private static UserService userService;

	private static User user;

	@BeforeClass
	public static void startWithAUser() throws Exception {
		server = new WebAppServer().start();
		userService = WebApplicationContextUtils.getRequiredWebApplicationContext(server.getWebApp().getServletContext())
				.getBean(UserService.class);
		user = new User();
		user.setName("remote");
		user.setPassword("secret");
		userService.create(user);
	}

	@AfterClass
	public static void removeTheUser() throws Exception {
		userService.remove(userService.findUniqueByName("remote"));
		server.stop();
	}

	private static String faultOf(AMFConnection amf, String command, Object... arguments) throws Exception {
		try {
			amf.call(command, arguments);
		} catch (ServerStatusException e) {
			return String.valueOf(e.getData());
		}
		fail(command + " should fail");
		return null;
	}

	@Test
	public void aUserLogsInAndOutAndOnlyExposedMethodsAnswer() throws Exception {
		AMFConnection amf = new AMFConnection();
		amf.setInstantiateTypes(false);
		amf.connect(server.url("/messagebroker/amf"));
		try {
			String wrongPassword = faultOf(amf, "securityService.loginExternal", "remote", "wrong");
			assertTrue(wrongPassword, wrongPassword.contains("Usuario o contrase\u00f1a incorrectos"));

			amf.call("securityService.loginExternal", "remote", "secret");
			amf.call("securityService.doLogout");

			String notExposed = faultOf(amf, "securityService.isLoggedUser");
			assertTrue(notExposed, notExposed.contains("El usuario no puede acceder al m\u00e9todo isLoggedUser"));
		} finally {
			amf.close();
		}
	}

}
