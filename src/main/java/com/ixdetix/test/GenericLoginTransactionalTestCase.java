package com.ixdetix.test;

import com.ixdetix.architecture.context.ExecutionContext;
import com.ixdetix.architecture.dtos.LoginInfoDTO;
import com.ixdetix.architecture.services.LoginService;

import javax.servlet.http.HttpServletRequest;

import org.junit.After;
import org.junit.Before;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpServletRequest;

/**
 * Defines a test case which is login when testing begins and logout when testing ends. This test case can by transactional or no
 * depending on the JUnit configuration.
 * 
 * 
 */
public abstract class GenericLoginTransactionalTestCase extends GenericTransactionalSpringTestCase {

    /**
     * Service that login and logout users
     */
    @Autowired
    private LoginService loginService;

    // METHODS -------------------------------------------------------

    /**
     * Returns the {@link LoginInfoDTO} object
     * 
     * @return LoginInfoDTO
     */
    protected abstract LoginInfoDTO getLoginInfoDTO();

    /**
     * Logins the user before testing execution
     */
    @Before
    public void login() {
        // This is Spring's MockHttpServletRequest, not the one in com.ixdetix.test.mock. It is set
        // on the execution context before logging in, so the login call runs with a request
        // already in place.
        HttpServletRequest request = new MockHttpServletRequest();
        ExecutionContext.getContext().setRequest(request);
        getLoginService().login(this.getLoginInfoDTO());
    }

    /**
     * Logouts the current user
     */
    @After
    public void logout() {
        // getLoginInfoDTO() is called again here. A subclass that builds a new DTO on each call
        // hands logout a different instance from the one used to log in.
        this.getLoginService().logout(this.getLoginInfoDTO());
    }

    /**
     * Runs {@link #login()} from the JUnit 3 base's hook.
     */
    @Override
    protected void onSetUpInTransaction() throws Exception {
        login();
    }

    /**
     * Runs {@link #logout()} from the JUnit 3 base's hook.
     */
    @Override
    protected void onTearDownInTransaction() throws Exception {
        logout();
    }

    // ACCESSORS -----------------------------------------------------

    /**
     * Getter of <code>loginService</code>
     * 
     * @return LoginService
     */
    protected LoginService getLoginService() {
        return loginService;
    }

    /**
     * Setter of <code>loginService</code>
     * 
     * @param loginService LoginService
     */
    protected void setLoginService(LoginService loginService) {
        this.loginService = loginService;
    }
}
