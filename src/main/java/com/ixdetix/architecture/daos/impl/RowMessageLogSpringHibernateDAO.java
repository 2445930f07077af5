/*
 * Reads RowMessageLog entries from the io log package by comment text, row number or RowState.
 * Each query is an exact match on one property and comes back as a List.
 */
package com.ixdetix.architecture.daos.impl;

import com.ixdetix.architecture.persistence.ids.ObjectId;
import com.ixdetix.dao.generic.impl.GenericSpringHibernateDAO;
import com.ixdetix.io.daos.RowMessageLogDAO;
import com.ixdetix.io.log.RowMessageLog;
import com.ixdetix.io.log.RowState;

import java.util.List;

public class RowMessageLogSpringHibernateDAO extends GenericSpringHibernateDAO<RowMessageLog, ObjectId>
        implements RowMessageLogDAO
{

    public RowMessageLogSpringHibernateDAO()
    {
        super(RowMessageLog.class, ObjectId.class);
    }

    public List<RowMessageLog> findAllByComment(String comment)
    {

        return (List<RowMessageLog>) super.findAll("comment", comment);
    }

    public List<RowMessageLog> findAllByRowNumber(Long rowNumber)
    {

        // rowNumber is a boxed Long to match the property type; each cast assumes findAll hands
        // back a List.
        return (List<RowMessageLog>) super.findAll("rowNumber", rowNumber);
    }

    public List<RowMessageLog> findAllByState(RowState rowState)
    {

        return (List<RowMessageLog>) super.findAll("state", rowState);
    }
}
