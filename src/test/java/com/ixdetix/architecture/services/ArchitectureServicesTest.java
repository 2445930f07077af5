/*
 * Runs the framework services inside the test case's transaction. Each test creates the data it
 * needs through generic services looked up by bean name. It then checks lookups by name, sorting,
 * configuration loading, and login and logout against that data.
 */
package com.ixdetix.architecture.services;

import com.ixdetix.architecture.context.ExecutionContext;
import com.ixdetix.architecture.daos.ActionDAO;
import com.ixdetix.architecture.exceptions.BusinessException;
import com.ixdetix.architecture.persistence.beans.Action;
import com.ixdetix.architecture.persistence.beans.ConfigurationParameter;
import com.ixdetix.architecture.persistence.beans.ParameterArea;
import com.ixdetix.architecture.persistence.beans.Role;
import com.ixdetix.architecture.persistence.beans.User;
import com.ixdetix.test.GenericTransactionalSpringTestCase;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.springframework.mock.web.MockHttpServletRequest;

/**
 * The four contexts load and the services work inside a transaction that is rolled back.
 */
public class ArchitectureServicesTest extends GenericTransactionalSpringTestCase {

	@Override
	protected String[] getOtherContextsApplicationFiles() {
		return null;
	}

	/**
	 * The area is created before the parameter that refers to it. The lookups by name then find
	 * both, and the parameter matches only its own area's name.
	 */
	public void testParametersAreFoundByNameAndArea() {
		ParameterArea area = new ParameterArea();
		area.setName("TestArea");
		getGenericService("parameterAreaService").create(area);
		ConfigurationParameter parameter = new ConfigurationParameter();
		parameter.setName("TEST_PARAMETER");
		parameter.setParameterArea(area);
		getGenericService("configurationParameterService").create(parameter);

		assertEquals(area, ((ParameterAreaService) getBean("parameterAreaService")).findUniqueByName("TestArea"));
		ConfigurationParameter found = ((ConfigurationParameterService) getBean("configurationParameterService"))
				.findUniqueByName("TEST_PARAMETER");
		assertTrue(found.isForParameterArea("TestArea"));
		assertFalse(found.isForParameterArea("OtherArea"));
	}

	public void testConfigurationParametersStayOnceInitialized() {
		InitializerConfigurationService service = (InitializerConfigurationService) getBean("initializerConfigurationService");
		// reinitializeConfiguration reloads the parameters, and a following
		// initializeConfiguration must return an equal collection.
		Collection<ConfigurationParameter> parameters = service.reinitializeConfiguration();
		assertFalse(parameters.isEmpty());
		assertEquals(parameters, service.initializeConfiguration());
	}

	public void testActionsAreSortedByDescription() {
		// Created as "b" then "a", so the sorted result must put the later-created "a" first.
		for (String description : new String[] { "b", "a" }) {
			Action action = new Action();
			action.setDescription(description);
			getGenericService("actionService").create(action);
		}
		List<Action> actions = ((ActionDAO) getBean("actionDAO")).findAllSorted();
		assertEquals("a", actions.get(0).getDescription());
		assertEquals("b", actions.get(1).getDescription());
	}

	public void testLoginGivesTheUserTheActionsOfItsRolesAndLogoutEndsTheSession() {
		User user = new User();
		user.setName("ana");
		user.setPassword("secret");
		// Each action gets its own role and both roles go to the user, so the login should grant
		// exactly EXPORT and IMPORT.
		for (String actionName : new String[] { "EXPORT", "IMPORT" }) {
			Action action = new Action();
			action.setAction(actionName);
			action.setDescription(actionName);
			getGenericService("actionService").create(action);
			Role role = new Role();
			role.setName(actionName);
			role.setAction(action);
			getGenericService("roleService").create(role);
			user.getRoles().addRole(role);
		}
		getGenericService("userService").create(user);
		// Flushing and clearing the session makes findAll read from the database instead of
		// returning cached instances. The user must appear there exactly once.
		getCurrentSession().flush();
		getCurrentSession().clear();
		assertEquals(1, Collections.frequency(getGenericService("userService").findAll(), user));

		MockHttpServletRequest request = new MockHttpServletRequest();
		// The session user is read from the execution context, which is given this mock request
		// before any login.
		ExecutionContext.getContext().setRequest(request);
		SecurityService securityService = (SecurityService) getBean("securityService");
		try {
			// A failed login must leave no session user on the context.
			securityService.login("ana", "wrong");
			fail("A wrong password must not log in");
		} catch (BusinessException e) {
			assertNull(ExecutionContext.getContext().getSessionUserDTO());
		}

		securityService.login("ana", "secret");
		assertEquals("ana", ExecutionContext.getContext().getSessionUserDTO().getUserName());
		assertTrue(securityService.isAccessAllowed("EXPORT"));
		assertTrue(securityService.isAccessAllowed("IMPORT"));
		// An action the user holds no role for is refused.
		assertFalse(securityService.isAccessAllowed("DELETE"));

		securityService.doLogout();
		assertNull(ExecutionContext.getContext().getSessionUserDTO());
	}

}
