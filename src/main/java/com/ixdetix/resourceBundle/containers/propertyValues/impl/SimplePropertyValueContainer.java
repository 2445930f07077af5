/*
 * Keeps a persisted list of SimplePropertyValue entries for an owner that concrete subclasses
 * store through setOwner and getOwner. Adds and removals act directly on the list, and lookups
 * scan it in insertion order. The text listing is derived from getPropertiesValues.
 */
package com.ixdetix.resourceBundle.containers.propertyValues.impl;

import com.ixdetix.architecture.persistence.base.PersistentObject;
import com.ixdetix.resourceBundle.containers.propertyValues.PropertyValueContainer;
import com.ixdetix.resourceBundle.propertyValue.PropertyValue;
import com.ixdetix.resourceBundle.propertyValue.impl.SimplePropertyValue;

import java.util.ArrayList;
import java.util.Collection;

import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.MappedSuperclass;
import javax.persistence.OneToMany;

import org.apache.commons.collections15.CollectionUtils;
import org.apache.commons.collections15.Transformer;

@MappedSuperclass
@Inheritance(strategy=InheritanceType.TABLE_PER_CLASS)
public abstract class SimplePropertyValueContainer
  extends PersistentObject
  implements Comparable<Object>, PropertyValueContainer
{
  private static final long serialVersionUID = 2294871627749558701L;
  /**
   * Begins as an empty ArrayList so constructors can add at once; duplicates are accepted because
   * nothing checks before adding.
   */
  @OneToMany
  @JoinColumn(name="simplePropertyValueContainerId")
  private Collection<SimplePropertyValue> propertiesValues = new ArrayList<SimplePropertyValue>();
  
  public abstract void setOwner(Object owner);
  
  public abstract Object getOwner();
  
  public SimplePropertyValueContainer() {}
  
  public <T extends PropertyValue> SimplePropertyValueContainer(Object owner)
  {
    setOwner(owner);
  }
  
  public <T extends SimplePropertyValue> SimplePropertyValueContainer(Collection<T> simplePropertiesValues)
  {
    this.propertiesValues.addAll(simplePropertiesValues);
  }
  
  /**
   * Values are copied in first, then the owner is set.
   */
  public <T extends SimplePropertyValue> SimplePropertyValueContainer(Object owner, Collection<T> simplePropertiesValues)
  {
    this.propertiesValues.addAll(simplePropertiesValues);
    setOwner(owner);
  }
  
  /**
   * Gives the text of the first value, in list order, that accepts the language name; no match or
   * an empty list yields null.
   */
  public String getTextFor(String languageName)
  {
    String text = null;
    for (PropertyValue propertyValue : this.propertiesValues) {
      if (propertyValue.isForLanguage(languageName))
      {
        text = propertyValue.getText();
        break;
      }
    }
    return text;
  }
  
  /**
   * Relies on the value type's equals; removal takes out only the first equal entry.
   */
  public <T extends PropertyValue> Boolean containsPropertyValue(T propertyValue)
  {
    return this.propertiesValues.contains(propertyValue);
  }
  
  public <T extends PropertyValue> void removePropertyValue(T propertyValue)
  {
    this.propertiesValues.remove(propertyValue);
  }
  
  /**
   * Anything other than a SimplePropertyValue fails the cast with ClassCastException and is not
   * stored.
   */
  public <T extends PropertyValue> void addPropertyValue(T propertyValue)
  {
    this.propertiesValues.add((SimplePropertyValue)propertyValue);
  }
  
  /**
   * Returns a decorator backed by the stored list, so changes through it affect this container;
   * the transformer is a plain upcast used only for elements added through the view.
   */
  public Collection<PropertyValue> getPropertiesValues()
  {
    return CollectionUtils.transformedCollection(this.propertiesValues, new Transformer<SimplePropertyValue, PropertyValue>()
    {
      public PropertyValue transform(SimplePropertyValue simplePropertyValue)
      {
        return simplePropertyValue;
      }
    });
  }
  
  /**
   * The raw cast appends the argument with no per-element type check.
   */
  public <T extends PropertyValue> void addAllPropertiesValues(Collection<T> propertiesValues)
  {
    this.propertiesValues.addAll((Collection)propertiesValues);
  }
  
  /**
   * Collects each value's text into a new collection in list order, null texts included.
   */
  public Collection<String> getPropertiesValuesText()
  {
    return CollectionUtils.collect(getPropertiesValues(), new Transformer<PropertyValue, String>()
    {
      public String transform(PropertyValue propertyValue)
      {
        return propertyValue.getText();
      }
    });
  }
  
  public Long getPropertiesValuesSize()
  {
    return Long.valueOf(this.propertiesValues.size());
  }
}
