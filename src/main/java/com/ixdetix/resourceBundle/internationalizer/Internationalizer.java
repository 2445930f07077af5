/*
 * Persists languages as an abstract JPA entity whose subclasses all share one table and are told
 * apart by the string column discriminatorInternationalizer. Beyond PersistentObject, it keeps
 * only a name and a current flag.
 */
package com.ixdetix.resourceBundle.internationalizer;

import com.ixdetix.architecture.persistence.base.PersistentObject;

import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;

/**
 * A language into which the internationalizable texts are given; a context has one current.
 */
@Entity
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(discriminatorType = DiscriminatorType.STRING, name = "discriminatorInternationalizer")
@DiscriminatorValue(value = "Internationalizer")
public abstract class Internationalizer extends PersistentObject {

    private static final long serialVersionUID = 4716893056342138257L;

    private String name;

    /**
     * New languages start as not current. The field is a Boolean, so setCurrent(null) is accepted,
     * and getCurrent then returns null.
     */
    private Boolean current = Boolean.FALSE;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getCurrent() {
        return current;
    }

    public void setCurrent(Boolean current) {
        this.current = current;
    }

}
