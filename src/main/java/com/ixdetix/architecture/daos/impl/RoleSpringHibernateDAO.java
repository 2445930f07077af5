/*
 * Reads Role entities by the Action they reference, by description, or by unique name, each mapped
 * to one property of the generic DAO lookup.
 */
package com.ixdetix.architecture.daos.impl;

import com.ixdetix.architecture.daos.RoleDAO;
import com.ixdetix.architecture.persistence.beans.Action;
import com.ixdetix.architecture.persistence.beans.Role;
import com.ixdetix.architecture.persistence.ids.ObjectId;
import com.ixdetix.dao.generic.impl.GenericSpringHibernateDAO;

import java.util.Collection;

public class RoleSpringHibernateDAO extends GenericSpringHibernateDAO<Role, ObjectId>
        implements RoleDAO
{

    public RoleSpringHibernateDAO()
    {
        super(Role.class, ObjectId.class);
    }

    /**
     * Passes the Action entity itself as the value of the action property, so matching is on the
     * associated entity rather than on any field of Action.
     */
    public Collection<Role> findAllByAccion(Action action)
    {

        return super.findAll("action", action);
    }

    public Collection<Role> findAllByDescription(String description)
    {

        return super.findAll("description", description);
    }

    public Role findUniqueByName(String name)
    {

        return super.findUnique("name", name);
    }
}
