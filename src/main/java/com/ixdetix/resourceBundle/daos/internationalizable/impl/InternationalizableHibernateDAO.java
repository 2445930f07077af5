/*
 * Concrete but still generic Hibernate implementation of InternationalizableDAO; all behaviour
 * comes from GenericHibernateDAO, and since the class is not abstract it can be parameterised
 * directly.
 */
package com.ixdetix.resourceBundle.daos.internationalizable.impl;

import com.ixdetix.dao.generic.impl.GenericHibernateDAO;
import com.ixdetix.resourceBundle.daos.internationalizable.InternationalizableDAO;
import com.ixdetix.resourceBundle.internationalizable.Internationalizable;

import java.io.Serializable;

public class InternationalizableHibernateDAO<T extends Internationalizable, Code extends Serializable> 
extends GenericHibernateDAO<T, Code> implements InternationalizableDAO<T, Code>{

}
