/*
 * Finds single Country rows by one of three keys, code, name or shortCode, each passed as a
 * property name to the generic Hibernate DAO.
 */
package com.ixdetix.architecture.daos.impl;

import com.ixdetix.architecture.daos.CountryDAO;
import com.ixdetix.architecture.persistence.beans.Country;
import com.ixdetix.architecture.persistence.ids.ObjectId;
import com.ixdetix.dao.generic.impl.GenericSpringHibernateDAO;

public class CountrySpringHibernateDAO extends GenericSpringHibernateDAO<Country, ObjectId>
        implements CountryDAO
{

    public CountrySpringHibernateDAO()
    {
        super(Country.class, ObjectId.class);
    }

    public Country findUniqueByCode(String code)
    {

        return super.findUnique("code", code);
    }

    public Country findUniqueByName(String name)
    {

        return super.findUnique("name", name);
    }

    /**
     * The only Country lookup that goes through findUniqueOrNull instead of findUnique, the form
     * whose result other DAOs here check against null.
     */
    public Country findUniqueOrNullByName(String name)
    {

        return super.findUniqueOrNull("name", name);
    }

    public Country findUniqueByShortCode(String shortCode)
    {

        return super.findUnique("shortCode", shortCode);
    }
}
