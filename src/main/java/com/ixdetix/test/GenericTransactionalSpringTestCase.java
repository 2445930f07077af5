package com.ixdetix.test;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.transaction.AfterTransaction;
import org.springframework.test.context.transaction.BeforeTransaction;
import org.springframework.test.context.transaction.TransactionConfiguration;
import org.springframework.transaction.annotation.Transactional;

/**
 * Defines a test case which is in an transactional context when begins and rollback when it finish
 * 
 * 
 */
@TransactionConfiguration(transactionManager = "transactionManager", defaultRollback = true)
@Transactional
abstract public class GenericTransactionalSpringTestCase extends GenericSpringTestCase {

    /**
     * Session factory
     */
    @Autowired
    SessionFactory sessionFactory = null;
    
    /**
     * Variable to determine if the transactional context is active
     */
    private boolean executeStatements = false;

    /**
     * @return The current session of the context
     */
    protected Session getCurrentSession() {
        // Relies on the session bound to the running test transaction, so it is meant for code
        // that runs inside a test method.
        return this.sessionFactory.getCurrentSession();
    }
    
    /**
     * Flags {@link #executeStatements} to <code>true</code> to start sending the commands to the database after all setup has done.
     * 
     */
    @BeforeTransaction
    public void beforeTestTransaccional() {
        // Runs before each test's transaction opens, so the flag is already true once the
        // transaction and any setup inside it begin.
        this.setExecuteStatements(true);
    }

    /**
     * Flags {@link #executeStatements} to <code>false</code> to avoid sending commands to the database.
     * 
     */
    @AfterTransaction
    public void afterTestTransaccional() {
        // Runs after each test's transaction has ended. By default the class configuration has
        // rolled that transaction back. The flag is false again between tests.
        this.setExecuteStatements(false);
    }

    /**
     * Runs {@link #beforeTestTransaccional()} from the JUnit 3 base's hook.
     */
    @Override
    protected void onSetUpBeforeTransaction() throws Exception {
        beforeTestTransaccional();
    }

    /**
     * Runs {@link #afterTestTransaccional()} from the JUnit 3 base's hook.
     */
    @Override
    protected void onTearDownAfterTransaction() throws Exception {
        afterTestTransaccional();
    }

    // ACCESSORS -----------------------------------------------------

    /**
     * Getter of <code>executeStatements</code>
     * 
     * @return boolean
     */
    protected boolean isExecuteStatements() {
        return executeStatements;
    }

    /**
     * Setter of <code>executeStatements</code>
     * 
     * @param executeStatements
     *            boolean
     */
    protected void setExecuteStatements(boolean executeStatements) {
        this.executeStatements = executeStatements;
    }
}
