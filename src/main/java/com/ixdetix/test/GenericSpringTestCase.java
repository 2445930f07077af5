package com.ixdetix.test;

import com.ixdetix.architecture.services.interfaces.GenericService;
import com.ixdetix.architecture.spring.ApplicationContextSpring;

import org.springframework.test.AbstractTransactionalDataSourceSpringContextTests;

/**
 * Generic test class that imports the application Spring context files
 * 
 * 
 */
abstract public class GenericSpringTestCase extends AbstractTransactionalDataSourceSpringContextTests {

    // METHODS -----------------------------------------------------------
    
    /**
     * @return The array of spring context xmls located at system or application
     *         to add to test
     */
    abstract protected String[] getOtherContextsApplicationFiles();

    /**
     * Import the application context files of the application
     * 
     */
    @Override
    protected String[] getConfigLocations() {

        // Subclasses may return null here. Null is treated the same as no extra context files.
        String[] othersContexts = this.getOtherContextsApplicationFiles();

        if (othersContexts == null) {
            // An empty array is passed instead of null, so the builder always receives an array.
            othersContexts = new String[0];
        }
        
        return ApplicationContextSpring.buildApplicationContextFilesWith(othersContexts);
    }

    /**
     * Returns the spring beand with the specified name
     * 
     * @param beanName
     *            Bean's name to retrieve
     * @return Object
     * @see org.springframework.context.ApplicationContext#getBean(java.lang.String)
     */
    protected Object getBean(String beanName) {
        // Spring's getBean throws if no bean has this name; it never returns null for an unknown
        // name.
        return super.getApplicationContext().getBean(beanName);
    }   

    // ACCESSORS -------------------------------------------------

    /**
     * Returns the <code>GenericService</code> bean with the specified bean name.
     * 
     * @param beanName
     *            Bean name of the <code>GenericService</code>
     * @return GenericService
     */
    protected GenericService getGenericService(String beanName) {
        // A bean that exists but is not a GenericService fails with a ClassCastException here.
        return (GenericService) super.getApplicationContext().getBean(
                beanName);
    }

}
