/*
 * Queries ClickUser records by one property each, through the generic Hibernate DAO typed with
 * ClickUser and ObjectId. Each method passes an entity property name and a value to findAll, then
 * casts the result to a list of ClickUser.
 */
package com.ixdetix.architecture.daos.impl;

import com.ixdetix.architecture.daos.ClickUserDAO;
import com.ixdetix.architecture.persistence.beans.ClickUser;
import com.ixdetix.architecture.persistence.ids.ObjectId;
import com.ixdetix.dao.generic.impl.GenericSpringHibernateDAO;

import java.util.List;

public class ClickUserSpringHibernateDAO extends GenericSpringHibernateDAO<ClickUser, ObjectId>
        implements ClickUserDAO
{

    public ClickUserSpringHibernateDAO()
    {
        // The class arguments tell the generic DAO which entity type and id type it serves.
        super(ClickUser.class, ObjectId.class);
    }

    public List<ClickUser> buscarTodosPorRemoteHost(String remoteHost)
    {
        return (List<ClickUser>) super.findAll("remoteHost", remoteHost);
    }

    public List<ClickUser> buscarTodosPorRemoteAddress(String remoteAddress)
    {
        return (List<ClickUser>) super.findAll("remoteAddress", remoteAddress);
    }

    public List<ClickUser> buscarTodosPorRemotePort(int remotePort)
    {
        // The int is boxed so it can be passed as the query value.
        return (List<ClickUser>) super.findAll("remotePort", remotePort);
    }
}
