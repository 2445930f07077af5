/*
 * Gives access to ProcessorLog records from the io package, querying by the exact start or end
 * Date of a processing run or by name.
 */
package com.ixdetix.architecture.daos.impl;

import com.ixdetix.architecture.persistence.ids.ObjectId;
import com.ixdetix.dao.generic.impl.GenericSpringHibernateDAO;
import com.ixdetix.io.daos.ProcessorLogDAO;
import com.ixdetix.io.log.ProcessorLog;

import java.util.Date;
import java.util.List;

public class ProcessorLogSpringHibernateDAO extends GenericSpringHibernateDAO<ProcessorLog, ObjectId>
        implements ProcessorLogDAO
{

    public ProcessorLogSpringHibernateDAO()
    {
        super(ProcessorLog.class, ObjectId.class);
    }

    /**
     * The parameter is named endProcess to match the property. Both date queries test equality
     * with one Date rather than a range, and both cast the result to List.
     */
    public List<ProcessorLog> findAllByEndProcessDate(Date endProcess)
    {

        return (List<ProcessorLog>) super.findAll("endProcess", endProcess);
    }

    public List<ProcessorLog> findAllByStartProcessDate(Date startProcess)
    {

        return (List<ProcessorLog>) super.findAll("startProcess", startProcess);
    }

    public ProcessorLog findByName(String name)
    {

        return super.findUnique("name", name);
    }
}
