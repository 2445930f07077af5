/*
 * Answers UserRoles queries mostly from the object graph, since each User carries one UserRoles.
 * Lookups by user read user.getRoles() in memory, while the lookup by role queries the database
 * through a Criteria restriction, and exist builds on findUniqueByUserAndRole.
 */
package com.ixdetix.architecture.daos.impl;

import com.ixdetix.architecture.daos.UserRoleDAO;
import com.ixdetix.architecture.persistence.beans.Role;
import com.ixdetix.architecture.persistence.beans.User;
import com.ixdetix.architecture.persistence.beans.UserRoles;
import com.ixdetix.architecture.persistence.ids.ObjectId;
import com.ixdetix.dao.generic.impl.GenericSpringHibernateDAO;

import java.util.Collection;
import java.util.Collections;

import org.hibernate.criterion.Restrictions;

public class UserRoleSpringHibernateDAO extends GenericSpringHibernateDAO<UserRoles, ObjectId>
        implements UserRoleDAO
{

    public UserRoleSpringHibernateDAO()
    {
        super(UserRoles.class, ObjectId.class);
    }

    /**
     * Needs a non-null user whose getRoles() is non-null, since both are dereferenced. Returns
     * that UserRoles when its role collection contains the given role, and null otherwise.
     */
    public UserRoles findUniqueByUserAndRole(User user, Role role)
    {
        // UserRoles is embedded in its User, so the user's own roles are the only candidate.
        if (user.getRoles().getRoles().contains(role))
        {
            return user.getRoles();
        }
        return null;
    }

    public Collection<UserRoles> findAllByRole(Role role)
    {

        return findAllByCriteria(Restrictions.eq("rol", role));
    }

    public Collection<UserRoles> findAllByUser(User user)
    {

        // Wraps the user's single UserRoles in an immutable one-element list without running a
        // query; a null getRoles() gives a list holding null.
        return Collections.singletonList(user.getRoles());
    }

    public void deleteUserRoles(UserRoles userRoles)
    {
        super.delete(userRoles);
    }

    public boolean exist(User user, Role role)
    {
        if (findUniqueByUserAndRole(user, role) != null)
        {
            return true;
        }
        return false;
    }
}
