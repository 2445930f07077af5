/*
 * Supplies the Hibernate-backed TextDAO by binding the generic Hibernate DAO to Texto and
 * ObjectId, adding no queries of its own.
 */
package com.ixdetix.resourceBundle.daos.domain.impl;

import com.ixdetix.architecture.persistence.ids.ObjectId;
import com.ixdetix.dao.generic.impl.GenericHibernateDAO;
import com.ixdetix.resourceBundle.daos.domain.TextDAO;
import com.ixdetix.resourceBundle.domain.Texto;

public class TextHibernateDAO extends GenericHibernateDAO<Texto, ObjectId> implements TextDAO{}
