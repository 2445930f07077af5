/*
 * Reads Action entities through the generic Hibernate DAO, adding a full listing reordered by
 * MenuComparator and a lookup by exact description.
 */
package com.ixdetix.architecture.daos.impl;

import com.ixdetix.architecture.comparators.MenuComparator;
import com.ixdetix.architecture.daos.ActionDAO;
import com.ixdetix.architecture.persistence.beans.Action;
import com.ixdetix.architecture.persistence.ids.ObjectId;
import com.ixdetix.dao.generic.impl.GenericSpringHibernateDAO;

import java.util.Collections;
import java.util.List;

public class ActionSpringHibernateDAO extends GenericSpringHibernateDAO<Action, ObjectId>
        implements ActionDAO
{

    public ActionSpringHibernateDAO()
    {
        super(Action.class, ObjectId.class);
    }

    public List<Action> findAllSorted()
    {
        List<Action> actions = (List<Action>) findAll();
        // Sorts in place the list that findAll returned, so callers get that same list reordered;
        // the cast above assumes findAll yields a List.
        Collections.sort(actions, new MenuComparator());
        return actions;
    }

    public List<Action> findAllByDescription(String description)
    {
        return (List<Action>) findAll("description", description);
    }
}
