/*
 * Builds upper-cased lookup keys by joining the application key, manager type, language name and
 * property key with a separator that defaults to an underscore. Subclasses supply the application
 * key, manager type and current language, and the extended-key methods start from
 * generateResourceBundleContextKey.
 */
package com.ixdetix.resourceBundle.contexts;

import com.ixdetix.resourceBundle.propertyValue.PropertyValue;

public abstract class ResourceBundleContext
{
  private static final String DEFAULT_KEY_SEPARATOR = "_";
  private String keySeparator;
  
  public abstract String getCurrentLanguageName();
  
  public abstract String getApplicationKey();
  
  public abstract String getResourceBundleManagerType();
  
  public abstract void updatePropertyValue(PropertyValue propertyValue);
  
  public abstract void initializeContext();
  
  /**
   * A null separator is kept and then appears as NULL inside generated keys.
   */
  public ResourceBundleContext(String keySeparator)
  {
    this.keySeparator = keySeparator;
  }
  
  public ResourceBundleContext()
  {
    this(DEFAULT_KEY_SEPARATOR);
  }
  
  /**
   * Example: application key app, type COMPLEX, current language en, separator _ and key title
   * give APP_COMPLEX_EN_TITLE; a null part appears as NULL.
   */
  public String generateExtendedKey(String propertyKey)
  {
    String keySeparator = getKeySeparator();
    String resourceBundleKey = generateResourceBundleContextKey();
    String extendedKey = resourceBundleKey + keySeparator;
    extendedKey = extendedKey + getCurrentLanguageName() + keySeparator;
    extendedKey = extendedKey + propertyKey;
    
    return extendedKey.toUpperCase();
  }
  
  /**
   * Same layout, but with the given language instead of the current one.
   */
  public String generateExtendedKey(String propertyKey, String languageName)
  {
    String keySeparator = getKeySeparator();
    String resourceBundleKey = generateResourceBundleContextKey();
    String extendedKey = resourceBundleKey + keySeparator;
    extendedKey = extendedKey + languageName + keySeparator;
    extendedKey = extendedKey + propertyKey;
    
    return extendedKey.toUpperCase();
  }
  
  /**
   * A null array yields an empty array; each key uses the current language.
   */
  public String[] generateExtendedKey(String[] propertiesKeys)
  {
    int size = propertiesKeys != null ? propertiesKeys.length : 0;
    String[] extendedKeys = new String[size];
    for (int i = 0; i < size; i++) {
      extendedKeys[i] = generateExtendedKey(propertiesKeys[i]);
    }
    return extendedKeys;
  }
  
  public String[] generateExtendedKey(String[] propertiesKeys, String languageName)
  {
    int size = propertiesKeys != null ? propertiesKeys.length : 0;
    String[] extendedKeys = new String[size];
    for (int i = 0; i < size; i++) {
      extendedKeys[i] = generateExtendedKey(propertiesKeys[i], languageName);
    }
    return extendedKeys;
  }
  
  /**
   * Gives the language-level prefix, such as APP_COMPLEX_EN, which is the start of every extended
   * key for that language.
   */
  public String generateResourceBundleContextKey(String languageName)
  {
    String keySeparator = getKeySeparator();
    
    String key = getApplicationKey() + keySeparator;
    key = key + getResourceBundleManagerType() + keySeparator;
    key = key + languageName;
    
    return key.toUpperCase();
  }
  
  public String generateResourceBundleContextKey()
  {
    String keySeparator = getKeySeparator();
    String resourceBundleContextKey = getApplicationKey() + keySeparator;
    resourceBundleContextKey = resourceBundleContextKey + getResourceBundleManagerType();
    
    return resourceBundleContextKey.toUpperCase();
  }
  
  public String getKeySeparator()
  {
    return this.keySeparator;
  }
  
  protected void setKeySeparator(String keySeparator)
  {
    this.keySeparator = keySeparator;
  }
  
  protected String getDefaultSeparator()
  {
    return DEFAULT_KEY_SEPARATOR;
  }
  
  /**
   * Compares ignoring case, so complex matches COMPLEX.
   */
  public Boolean isResourceBundleManagerType(String resourceBundleContextType)
  {
    return getResourceBundleManagerType().equalsIgnoreCase(resourceBundleContextType);
  }
}
