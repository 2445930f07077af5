package com.ixdetix.architecture.persistence.ids.generator;

import java.io.Serializable;

import org.hibernate.HibernateException;
import org.hibernate.engine.SessionImplementor;

/**
 * This has the same generate signature as Hibernate's IdentifierGenerator but is a separate
 * interface. Implementing one does not implement the other.
 */
public interface IdentifierGenerator {
	
	/**
	 * The configuration parameter holding the entity name
	 */
	public static final String ENTITY_NAME = "entity_name";
	
	/**
	 * Generate a new identifier.
	 * 
	 * @param session The session from which the request originates
	 * @param object the entity or toplevel collection for which the id is being generated
	 * @return a new identifier
	 * @throws HibernateException
	 */
	public Serializable generate(SessionImplementor session, Object object) throws HibernateException;
	
}
