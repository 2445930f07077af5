/*
 * Reads User entities by their UserRoles, by the active flag, by name, or by name together with
 * password. Every query is a property match through the generic Hibernate DAO.
 */
package com.ixdetix.architecture.daos.impl;

import com.ixdetix.architecture.daos.UserDAO;
import com.ixdetix.architecture.persistence.beans.User;
import com.ixdetix.architecture.persistence.beans.UserRoles;
import com.ixdetix.architecture.persistence.ids.ObjectId;
import com.ixdetix.dao.generic.impl.GenericSpringHibernateDAO;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class UserSpringHibernateDAO extends GenericSpringHibernateDAO<User, ObjectId>
        implements UserDAO
{

    public UserSpringHibernateDAO()
    {
        super(User.class, ObjectId.class);
    }

    public Collection<User> findAllByUserRoles(UserRoles userRoles)
    {

        return super.findAll("roles", userRoles);
    }

    public Collection<User> findAllActives()
    {

        return super.findAll("active", Boolean.TRUE);
    }

    public Collection<User> findAllNonActives()
    {

        return super.findAll("active", Boolean.FALSE);
    }

    public User findUniqueByUserName(String username)
    {

        // The username argument is matched against the property called name.
        return super.findUnique("name", username);
    }

    /**
     * Collects both property-value pairs in one map and hands it to the map form of
     * findUniqueOrNull, so name and password are looked up together rather than by two separate
     * calls.
     */
    public User findUniqueOrNullByUserNameAndPassword(String username, String password)
    {
        Map<String, Object> parameters = new HashMap<String, Object>();

        parameters.put("name", username);
        parameters.put("password", password);

        return super.findUniqueOrNull(parameters);
    }
}
