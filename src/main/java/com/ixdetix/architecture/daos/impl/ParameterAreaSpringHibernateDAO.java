/*
 * Reads ParameterArea entities through the generic Hibernate DAO by name, in both a findUnique and
 * a findUniqueOrNull form, or by description, which may match several areas.
 */
package com.ixdetix.architecture.daos.impl;

import com.ixdetix.architecture.daos.ParameterAreaDAO;
import com.ixdetix.architecture.persistence.beans.ParameterArea;
import com.ixdetix.architecture.persistence.ids.ObjectId;
import com.ixdetix.dao.generic.impl.GenericSpringHibernateDAO;

import java.util.Collection;

public class ParameterAreaSpringHibernateDAO extends GenericSpringHibernateDAO<ParameterArea, ObjectId>
        implements ParameterAreaDAO
{

    public ParameterAreaSpringHibernateDAO()
    {
        super(ParameterArea.class, ObjectId.class);
    }

    public ParameterArea findUniqueByName(String name)
    {

        return super.findUnique("name", name);
    }

    /**
     * Same name lookup as findUniqueByName but through findUniqueOrNull, the form whose null
     * result other DAOs here treat as not found.
     */
    public ParameterArea findUniqueOrNullByName(String name)
    {

        return super.findUniqueOrNull("name", name);
    }

    public Collection<ParameterArea> findAllByDescription(String description)
    {

        return super.findAll("description", description);
    }
}
