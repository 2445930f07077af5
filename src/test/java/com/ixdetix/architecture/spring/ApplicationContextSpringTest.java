/*
 * Checks two entry points reached through ApplicationContextSpring: its application process
 * runner, and the ServiceLocator that hands out beans by name or by class. Each test instance
 * takes the context and the DAO from createInstance.
 */
package com.ixdetix.architecture.spring;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ixdetix.architecture.daos.ParameterAreaDAO;
import com.ixdetix.architecture.persistence.beans.ParameterArea;
import com.ixdetix.architecture.runner.ApplicationProcessRunner;
import com.ixdetix.architecture.services.ParameterAreaService;
import com.ixdetix.architecture.services.locator.ServiceLocator;
import com.ixdetix.common.interfaces.Executable;

import org.junit.Test;
import org.springframework.context.ApplicationContext;

public class ApplicationContextSpringTest {

	private final ApplicationContext context = ApplicationContextSpring.createInstance().getApplicationContext();

	private final ParameterAreaDAO parameterAreaDAO = context.getBean(ParameterAreaDAO.class);

	@Test
	public void theProcessRunnerRunsItsExecutablesInOneTransaction() {
		// Both executables share one transaction. The second sees the first's row and then throws,
		// and afterwards the row is gone, so the whole run was rolled back.
		ApplicationProcessRunner runner = ApplicationContextSpring.createInstance().getApplicationProcessRunner();
		runner.addExecutable(new Executable() {
			public void execute() {
				ParameterArea area = new ParameterArea();
				area.setDescription("runner");
				parameterAreaDAO.persist(area);
			}
		});
		runner.addExecutable(new Executable() {
			public void execute() {
				assertEquals(1, parameterAreaDAO.findAllByDescription("runner").size());
				throw new IllegalStateException("undo");
			}
		});
		try {
			runner.run();
			fail("The second executable throws");
		} catch (IllegalStateException e) {
			// The IllegalStateException thrown inside the executable reaches the caller of run
			// unchanged.
			assertTrue(((ParameterAreaService) context.getBean("parameterAreaService")).findAllByDescription("runner").isEmpty());
		}
	}

	@Test
	public void eachCallerRunsOnlyItsOwnExecutables() {
		final int[] runs = new int[2];
		for (int caller = 0; caller < runs.length; caller++) {
			final int executable = caller;
			// A runner is taken afresh for each caller, and each must run only the executable it
			// added, so every counter ends at 1, not 2.
			ApplicationProcessRunner runner = ApplicationContextSpring.createInstance().getApplicationProcessRunner();
			runner.addExecutable(new Executable() {
				public void execute() {
					runs[executable]++;
				}
			});
			runner.run();
		}
		assertArrayEquals(new int[] { 1, 1 }, runs);
	}

	@Test
	public void theServiceLocatorInjectsTheSpringBeans() {
		ExampleLocatedService byName = ServiceLocator.locate("exampleLocatedService");
		// The located service holds the same DAO bean as the context, and locating by class
		// returns the same instance as locating by name.
		assertSame(parameterAreaDAO, byName.getParameterAreaDAO());
		assertSame(byName, ServiceLocator.locate(ExampleLocatedService.class));
	}

}
