/*
 * Abstract Hibernate base for Internationalizer DAOs that joins GenericHibernateDAO to the
 * InternationalizerDAO contract, so it must be subclassed before use.
 */
package com.ixdetix.resourceBundle.daos.internationalizer.impl;

import com.ixdetix.dao.generic.impl.GenericHibernateDAO;
import com.ixdetix.resourceBundle.daos.internationalizer.InternationalizerDAO;
import com.ixdetix.resourceBundle.internationalizer.Internationalizer;

import java.io.Serializable;

public abstract class InternationalizerHibernateDAO<T extends Internationalizer, Code extends Serializable> extends GenericHibernateDAO<T, Code> 
implements InternationalizerDAO<T, Code>{}
