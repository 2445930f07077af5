/*
 * Queries ErrorMessage records by exact otherDetails text or by a creation-date window. The window
 * is built as a Hibernate Criteria restriction instead of a property-value pair.
 */
package com.ixdetix.architecture.daos.impl;

import com.ixdetix.architecture.daos.ErrorMessageDAO;
import com.ixdetix.architecture.persistence.beans.ErrorMessage;
import com.ixdetix.architecture.persistence.ids.ObjectId;
import com.ixdetix.dao.generic.impl.GenericSpringHibernateDAO;

import java.util.Collection;
import java.util.Date;

import org.hibernate.criterion.Restrictions;

public class ErrorMessageSpringHibernateDAO extends GenericSpringHibernateDAO<ErrorMessage, ObjectId>
        implements ErrorMessageDAO
{

    public ErrorMessageSpringHibernateDAO()
    {
        super(ErrorMessage.class, ObjectId.class);
    }

    public Collection<ErrorMessage> findAllByOtherDetails(String otherDetails)
    {

        return super.findAll("otherDetails", otherDetails);
    }

    public Collection<ErrorMessage> findAllBetweenCreationDate(Date afterCreationDate, Date beforeCreationDate)
    {

        // Restrictions.between is inclusive at both ends and takes the lower bound first. With
        // bounds A and B, records created exactly at A or at B match, while passing B before A
        // matches nothing.
        return super.findAllByCriteria(Restrictions.between("fechaCreacion", afterCreationDate, beforeCreationDate));
    }
}
