/*
 * Reads Language entities by unique name or by locale string, and splits them by the active flag.
 * The two list methods differ only in the Boolean constant they pass.
 */
package com.ixdetix.architecture.daos.impl;

import com.ixdetix.architecture.daos.LanguageDAO;
import com.ixdetix.architecture.persistence.beans.Language;
import com.ixdetix.architecture.persistence.ids.ObjectId;
import com.ixdetix.dao.generic.impl.GenericSpringHibernateDAO;

import java.util.Collection;

public class LanguageSpringHibernateDAO extends GenericSpringHibernateDAO<Language, ObjectId>
        implements LanguageDAO
{

    public LanguageSpringHibernateDAO()
    {
        super(Language.class, ObjectId.class);
    }

    public Language findUniqueByName(String name)
    {

        return super.findUnique("name", name);
    }

    public Language findUniqueByLocale(String locale)
    {

        // locale is matched as a plain String property, not as a java.util.Locale.
        return super.findUnique("locale", locale);
    }

    public Collection<Language> findAllByActive()
    {

        return super.findAll("active", Boolean.TRUE);
    }

    public Collection<Language> findAllByNotActive()
    {

        return super.findAll("active", Boolean.FALSE);
    }
}
