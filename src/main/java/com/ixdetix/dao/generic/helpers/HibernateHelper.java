package com.ixdetix.dao.generic.helpers;

import com.ixdetix.dao.generic.exceptions.HibernateConfigurationException;

import java.util.Date;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.AnnotationConfiguration;
import org.hibernate.cfg.Configuration;

/**
 * HibernateHelper is an utility class for the governance and manipulation of the Hibernate session operations.
 * 
 * @see GenericHibernateDAO
 */
public class HibernateHelper {

	/** The Constant LOGGER. */
	private static final Logger LOGGER = Logger.getLogger(HibernateHelper.class);

	/** The session is the context handle for the application to guard the interactions with the database. */
	private static final ThreadLocal<Session> session = new ThreadLocal<Session>();
	/**
	 * The session factory is the provider of sessions.
	 */
	private static SessionFactory sessionFactory;
	/**
	 * Whether the session factory is built from an {@link AnnotationConfiguration} or from a plain {@link Configuration}.
	 */
	private static Boolean annotationsConfiguration = true;

	/** The configuration for the operation of the factory and the Hibernate service. */
	private static Configuration configuration;

	/**
	 * Instantiantes a new hibernate helper. It is a class with only static methods and should not be instantiated.
	 */
	private HibernateHelper() {
		super();
	}

	/**
	 * Gets the current session for this thread. Each thread keeps its own session, which is opened on the first call and again
	 * once it is closed.
	 * 
	 * @return the current session for the running thread
	 */
	public static Session getCurrentSession() {
		// Each thread binds its own session, while the factory is shared and built once, on the
		// first session request from any thread.
		Session s = session.get();
		if (s == null || !s.isOpen()) {
			// The flag must not be null. It is read only while no factory exists, so changing it
			// after the first session has no effect.
			if (!annotationsConfiguration) {
				LOGGER.info(new StringBuilder("Creating session factory at ").append(new Date()).toString()); //$NON-NLS-1$
				createSessionFactory();
			} else {
				LOGGER.info(new StringBuilder("Creating annotation session factory at ").append(new Date()).toString()); //$NON-NLS-1$
				createAnnotationSessionFactory();
			}
			// If opening fails nothing is bound, so the next call retries. Errors from building
			// the factory are not wrapped here and propagate as thrown.
			try {
				LOGGER.info("Opening session."); //$NON-NLS-1$
				s = sessionFactory.openSession();
			} catch (final HibernateException e) {
				LOGGER.error(new StringBuilder("Error opening hibernate session: Caused by: '").append(e.getCause()).append("'.").toString()); //$NON-NLS-1$ //$NON-NLS-2$
				throw new HibernateConfigurationException(e);
			}
			session.set(s);
		}
		return s;
	}

	/**
	 * Checks if is initialized the session.
	 * 
	 * @return true, if the session is already initialized
	 */
	public static boolean isInitialized() {
		if (session.get() != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Checks if is loaded session.
	 * 
	 * @return the session of the thread is opened and don't null
	 */
	public static boolean isLoadedSession() {
		// A closed session stays bound to the thread until getCurrentSession opens another, and
		// this check tells the two cases apart.
		if (isInitialized() && session.get().isOpen()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Creates the annotation session factory, using {@link AnnotationConfiguration} to configure all the annotations.
	 * 
	 * @pre It should be private. It is accessed only inside the class, basically by the getSession(). Its a helper function.
	 */
	private static synchronized void createAnnotationSessionFactory() {
		if (sessionFactory == null) {
			initializeAnnotationConfiguration();
			sessionFactory = configuration.buildSessionFactory();
		}
	}

	/**
	 * Creates the session factory, using a plain {@link Configuration}.
	 * 
	 * @pre It should be private. It is accessed only inside the class, basically by the getSession(). Its a helper function.
	 */
	private static synchronized void createSessionFactory() {
		if (sessionFactory == null) {
			initializeConfiguration();
			sessionFactory = configuration.buildSessionFactory();
		}
	}

	/**
	 * Initialize the configuration for this Hibernate Helper. Hibernate.cfg.xml must be in the root of the Classpath.
	 */
	public static void initializeConfiguration() {
		if (HibernateHelper.configuration == null) {
			HibernateHelper.configuration = new Configuration();
		}
		// configure() reads hibernate.cfg.xml from the classpath root on every call. An existing
		// configuration is reused even when the other initializer created it.
		HibernateHelper.configuration.configure();
	}

	/**
	 * Initialize annotation configuration.
	 */
	public static void initializeAnnotationConfiguration() {
		if (HibernateHelper.configuration == null) {
			HibernateHelper.configuration = new AnnotationConfiguration();
		}
		HibernateHelper.configuration.configure();
	}

	/**
	 * Sets the annotations configuration.
	 * 
	 * @param annotationsConfiguration
	 *            the new annotations configuration
	 */
	public static void setAnnotationsConfiguration(final Boolean annotationsConfiguration) {
		HibernateHelper.annotationsConfiguration = annotationsConfiguration;
	}

}
