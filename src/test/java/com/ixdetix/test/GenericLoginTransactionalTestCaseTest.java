/*
 * Checks the login base test case by overriding its hooks. The user is created inside the
 * transaction before the base logs in, and every request for login details is counted. The test
 * logs out and then tries a wrong password. The teardown checks the request count, checks that
 * statements are no longer executed, and checks that the rollback removed the user.
 */
package com.ixdetix.test;

import com.ixdetix.architecture.context.ExecutionContext;
import com.ixdetix.architecture.dtos.LoginInfoDTO;
import com.ixdetix.architecture.exceptions.BusinessException;
import com.ixdetix.architecture.persistence.beans.User;

/**
 * The base logs a stored user in and out around each test, whose transaction is rolled back.
 */
public class GenericLoginTransactionalTestCaseTest extends GenericLoginTransactionalTestCase {

	private int loginInfoRequests;

	private String password = "secret";

	@Override
	protected String[] getOtherContextsApplicationFiles() {
		return null;
	}

	@Override
	protected LoginInfoDTO getLoginInfoDTO() {
		// Counted on every call. The test expects 1 after setup, and the teardown expects 4.
		loginInfoRequests++;
		LoginInfoDTO loginInfo = new LoginInfoDTO();
		loginInfo.setUserName("bea");
		loginInfo.setPassword(password);
		return loginInfo;
	}

	@Override
	protected void onSetUpInTransaction() throws Exception {
		User user = new User();
		user.setName("bea");
		user.setPassword("secret");
		// The user must exist before the base logs in, so it is created before calling super.
		getGenericService("userService").create(user);
		super.onSetUpInTransaction();
	}

	public void testLogsInAndRollsBack() {
		assertEquals(1, loginInfoRequests);
		assertEquals("bea", ExecutionContext.getContext().getSessionUserDTO().getUserName());
		assertTrue(isExecuteStatements());
		logout();
		assertNull(ExecutionContext.getContext().getSessionUserDTO());
		// getLoginInfoDTO reads this field on the next login, so changing it makes that login
		// fail. The catch sets it back.
		password = "wrong";
		try {
			login();
			fail("A wrong password must not log in");
		} catch (BusinessException e) {
			password = "secret";
		}
	}

	@Override
	protected void onTearDownAfterTransaction() throws Exception {
		super.onTearDownAfterTransaction();
		// Setup's login and the failed login make two requests. Two more happen between the end of
		// the test and this check.
		assertEquals(4, loginInfoRequests);
		assertFalse(isExecuteStatements());
		// Zero rows for the user show that the one created in setup was rolled back.
		assertEquals(Integer.valueOf(0),
				getJdbcTemplate().queryForObject("SELECT COUNT(*) FROM USERS WHERE name = ?", Integer.class, "bea"));
	}

}
