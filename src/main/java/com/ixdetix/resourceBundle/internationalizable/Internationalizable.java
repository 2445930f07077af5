/*
 * Abstract persisted base for keyed translatable entries. All subclasses share one table and are
 * told apart by a string discriminator column. Each subclass supplies its own text and an owner
 * object.
 */
package com.ixdetix.resourceBundle.internationalizable;

import com.ixdetix.architecture.persistence.base.PersistentObject;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;

@Entity
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(discriminatorType = DiscriminatorType.STRING, name = "discriminatorInternationalizable")
@DiscriminatorValue(value = "Internationalizable")
public abstract class Internationalizable extends PersistentObject implements Comparable<Object> {
    private static final long serialVersionUID = -140255376427134070L;

    /**
     * Mandatory key, limited to 50 characters by the column definition.
     */
    @Column(length = 50, nullable = false)
    private String keyValue;

    public abstract String getText();

    public abstract Object getOwner();

    /**
     * The argument must match the subclass's owner type; TextInternationalizable casts it to
     * Texto.
     */
    public abstract void setOwner(Object owner);

    public String getKeyValue() {
        return keyValue;
    }

    public void setKeyValue(String keyValue) {
        this.keyValue = keyValue;
    }

}
