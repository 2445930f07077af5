/*
 * Declares the operations for a group of property values, each tied to a language: adding,
 * removing and testing membership, listing the values or their texts, counting them, and looking
 * up the text for one language.
 */
package com.ixdetix.resourceBundle.containers.propertyValues;

import com.ixdetix.resourceBundle.propertyValue.PropertyValue;

import java.util.Collection;

public interface PropertyValueContainer
{
  public String getTextFor(String languageName);
  
  public <T extends PropertyValue> Boolean containsPropertyValue(T propertyValue);
  
  public <T extends PropertyValue> void removePropertyValue(T propertyValue);
  
  public <T extends PropertyValue> void addPropertyValue(T propertyValue);
  
  public Collection<PropertyValue> getPropertiesValues();
  
  public <T extends PropertyValue> void addAllPropertiesValues(Collection<T> propertiesValues);
  
  public Collection<String> getPropertiesValuesText();
  
  public Long getPropertiesValuesSize();
}
