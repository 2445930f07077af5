package com.ixdetix.test;

import org.springframework.test.context.transaction.TransactionConfiguration;
import org.springframework.transaction.annotation.Transactional;

/**
 * Defines a transactional test case whose operations are not rolled back by default.
 * 
 * 
 */
@TransactionConfiguration(transactionManager = "transactionManager", defaultRollback = false)
@Transactional
abstract public class GenericRollbackableTestCase extends GenericTransactionalSpringTestCase {

    public GenericRollbackableTestCase() {
        setDefaultRollback(false);
    }

}
