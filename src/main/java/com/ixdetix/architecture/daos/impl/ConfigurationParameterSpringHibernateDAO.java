/*
 * Looks up ConfigurationParameter entities by name or description through the generic DAO. It also
 * turns the parameter named by ALLOW_LOG_ERROR_MESSAGES_CONFIGURATION_PARAMETER into a plain flag
 * that defaults to false.
 */
package com.ixdetix.architecture.daos.impl;

import com.ixdetix.architecture.constants.ArchitectureConfigurationParametersNames;
import com.ixdetix.architecture.daos.ConfigurationParameterDAO;
import com.ixdetix.architecture.persistence.beans.ConfigurationParameter;
import com.ixdetix.architecture.persistence.ids.ObjectId;
import com.ixdetix.dao.generic.impl.GenericSpringHibernateDAO;

import java.util.List;

public class ConfigurationParameterSpringHibernateDAO extends GenericSpringHibernateDAO<ConfigurationParameter, ObjectId>
        implements ConfigurationParameterDAO
{

    public ConfigurationParameterSpringHibernateDAO()
    {
        super(ConfigurationParameter.class, ObjectId.class);
    }

    public List<ConfigurationParameter> findAllByDescription(String description)
    {

        return (List<ConfigurationParameter>) super.findAll("description", description);
    }

    public ConfigurationParameter findUniqueByName(String name)
    {

        return super.findUnique("name", name);
    }

    /**
     * Yields true only when the parameter row exists and its boolean value is Boolean.TRUE. A
     * missing row comes back as null and leaves the flag false, and Boolean.TRUE.equals also maps
     * a null value to false instead of failing on unboxing.
     */
    public boolean findAllowLogErrorMessages()
    {
        ConfigurationParameter configurationParameter = super.findUniqueOrNull("name", ArchitectureConfigurationParametersNames.ALLOW_LOG_ERROR_MESSAGES_CONFIGURATION_PARAMETER);
        boolean allowErrorMessage = false;
        if (configurationParameter != null)
        {
            allowErrorMessage = Boolean.TRUE.equals(configurationParameter.getBooleanValue());
        }

        return allowErrorMessage;
    }

    /**
     * Same name lookup as findUniqueByName, but through findUniqueOrNull, whose null result
     * findAllowLogErrorMessages treats as an absent parameter.
     */
    public ConfigurationParameter findUniqueOrNullByName(String name)
    {
        return super.findUniqueOrNull("name", name);
    }
}
