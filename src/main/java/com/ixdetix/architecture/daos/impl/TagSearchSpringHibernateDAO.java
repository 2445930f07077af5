/*
 * Looks up TagSearch records by label or by description through the generic Hibernate DAO. The
 * methods differ in how many results they allow. The OrNull variants go through findUniqueOrNull,
 * the other single-result methods go through findUnique, and a list of labels becomes a Hibernate
 * in restriction.
 */
package com.ixdetix.architecture.daos.impl;

import com.ixdetix.architecture.daos.TagSearchDAO;
import com.ixdetix.architecture.persistence.beans.TagSearch;
import com.ixdetix.architecture.persistence.ids.ObjectId;
import com.ixdetix.dao.generic.impl.GenericSpringHibernateDAO;

import java.util.List;

import org.hibernate.criterion.Restrictions;

public class TagSearchSpringHibernateDAO extends GenericSpringHibernateDAO<TagSearch, ObjectId>
        implements TagSearchDAO
{

    public TagSearchSpringHibernateDAO()
    {
        super(TagSearch.class, ObjectId.class);
    }

    public TagSearch buscarUnicoONuloPorLabel(String label)
    {
        return super.findUniqueOrNull("label", label);
    }

    public List<TagSearch> buscarTodosPorLabels(List<String> labels)
    {
        // Matches every record whose label is in the list. For example, labels [a, b] return the
        // tags labelled a or b.
        return super.findAllByCriteria(Restrictions.in("label", labels));
    }

    public TagSearch buscarUnicoPorLabel(String label)
    {
        return super.findUnique("label", label);
    }

    public TagSearch buscarUnicoPorDescripcion(String descripcion)
    {
        // The parameter has a Spanish name, but the entity property queried is description.
        return super.findUnique("description", descripcion);
    }

    public TagSearch buscarUnicoONuloPorDescripcion(String descripcion)
    {
        return super.findUniqueOrNull("description", descripcion);
    }
}
