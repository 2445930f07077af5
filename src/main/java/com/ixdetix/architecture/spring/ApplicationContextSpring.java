/*
 * Process-wide holder of one Spring ApplicationContext loaded from the classpath. The context is
 * built once, by whichever createInstance overload runs first, from four fixed XML files and
 * optionally from caller-supplied ones as well. Later calls return the same instance whatever
 * arguments they pass, and getApplicationProcessRunner reads the txProxyTemplate bean from that
 * context.
 */
package com.ixdetix.architecture.spring;

import com.ixdetix.architecture.runner.ApplicationProcessRunner;
import com.ixdetix.common.helpers.CollectionHelper;

import java.util.List;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class ApplicationContextSpring {

	private static ApplicationContextSpring INSTANCE;

	private static final String TX_PROXY_TEMPLATE_NAME = "txProxyTemplate";
	
	/**
	 * Base configuration files loaded in every case; any extra files are combined with these.
	 */
	private static String[] contexts = new String[] {
		"classpath:applicationContext-model.xml",
		"classpath:applicationContext-dao.xml",
		"classpath:applicationContext-flex.xml",
		"classpath:applicationContext-services.xml"
	};
	
	private ApplicationContext applicationContext;
	
	private ApplicationContextSpring( String[] applicationContexts ) {
		if ( applicationContext == null ) {
			String[] allContexts = buildApplicationContextFilesWith( applicationContexts );
			applicationContext = new ClassPathXmlApplicationContext( allContexts );
		}
	}

    /**
     * Converts both arrays to lists, merges them with CollectionHelper.union and converts the
     * result back into the location array given to ClassPathXmlApplicationContext.
     */
    public static String[] buildApplicationContextFilesWith( String[] othersContexts )
    {
        List<String> ownContexts = CollectionHelper.convertGenericTo( contexts );
        List<String> newContexts = CollectionHelper.convertGenericTo( othersContexts );
        List<String> allContexts = CollectionHelper.union( ownContexts, newContexts );
        return CollectionHelper.convertGenericTo( allContexts );
    }
	
	private ApplicationContextSpring() {
		if ( applicationContext == null ) {
			applicationContext = new ClassPathXmlApplicationContext( contexts );
		}
	}
	
	/**
	 * The argument is only read when no instance exists yet, so it has no effect once either
	 * overload has run.
	 */
	public synchronized static ApplicationContextSpring createInstance( String[] applicationContext ) {
		if ( INSTANCE == null ) {
			INSTANCE = new ApplicationContextSpring( applicationContext );
		}
		return INSTANCE;
	}
	
	public synchronized static ApplicationContextSpring createInstance() {
		if ( INSTANCE == null ) {
			INSTANCE = new ApplicationContextSpring();
		}
		return INSTANCE;
	}
	
	public ApplicationContextSpring prepareApplicationContext() {
		return INSTANCE;
	}
	
	public ApplicationContext getApplicationContext() {
		return applicationContext;
	}
	
	/**
	 * The bean is cast, so a bean of another type fails with ClassCastException.
	 */
	public ApplicationProcessRunner getApplicationProcessRunner() {
		return (ApplicationProcessRunner) getApplicationContext().getBean( TX_PROXY_TEMPLATE_NAME );
	}

}
