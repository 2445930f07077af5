/*
 * Gives data access to FileProcessorDescriptor objects from the io package, with queries by exact
 * processDate and by name.
 */
package com.ixdetix.architecture.daos.impl;

import com.ixdetix.architecture.persistence.ids.ObjectId;
import com.ixdetix.dao.generic.impl.GenericSpringHibernateDAO;
import com.ixdetix.io.daos.FileProcessorDescriptorDAO;
import com.ixdetix.io.descriptor.FileProcessorDescriptor;

import java.util.Date;
import java.util.List;

public class FileProcessorDescriptorSpringHibernateDAO
        extends GenericSpringHibernateDAO<FileProcessorDescriptor, ObjectId>
        implements FileProcessorDescriptorDAO
{

    public FileProcessorDescriptorSpringHibernateDAO()
    {
        super(FileProcessorDescriptor.class, ObjectId.class);
    }

    public List<FileProcessorDescriptor> findAllByProcessDate(Date processDate)
    {

        // Matches processDate by equality with the given Date, not as a range; the cast assumes
        // findAll returns a List.
        return (List<FileProcessorDescriptor>) super.findAll("processDate", processDate);
    }

    public FileProcessorDescriptor findByName(String name)
    {

        // Goes through findUnique, so the name is expected to identify a single descriptor.
        return super.findUnique("name", name);
    }
}
