/*
 * Tracks the internationalizers a context can use, one of which is flagged current and supplies
 * the context's language name. New entries pass through addInternationalizer, which admits a
 * current entry only while none is current and other entries only once a current one exists and
 * their name is new. The collection constructor copies its input without these checks. The manager
 * type reported is always COMPLEX.
 */
package com.ixdetix.resourceBundle.contexts;

import com.ixdetix.resourceBundle.exceptions.CurrentInternationalizerException;
import com.ixdetix.resourceBundle.internationalizer.Internationalizer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class ComplexResourceBundleContext
  extends ResourceBundleContext
{
  private static final String RESOURCE_BUNDLE_MANAGER_TYPE = "COMPLEX";
  private List<Internationalizer> internationalizersAvailables = new ArrayList<Internationalizer>();
  
  public ComplexResourceBundleContext() {}
  
  /**
   * Entries are added in argument order through the checks, so the first must be flagged current
   * or construction throws.
   */
  public ComplexResourceBundleContext(Internationalizer... internationalizers)
  {
    addAllByArray(internationalizers);
  }
  
  public ComplexResourceBundleContext(Collection<Internationalizer> internationalizers)
  {
    this.internationalizersAvailables = new ArrayList<Internationalizer>(internationalizers);
  }
  
  public ComplexResourceBundleContext(String keySeparator)
  {
    super(keySeparator);
  }
  
  /**
   * Throws CurrentInternationalizerException when no entry is current.
   */
  public String getCurrentLanguageName()
  {
    Internationalizer current = findCurrentInternationalizer();
    return current != null ? current.getName() : null;
  }
  
  public String getResourceBundleManagerType()
  {
    return RESOURCE_BUNDLE_MANAGER_TYPE;
  }
  
  /**
   * Returns the first entry flagged current in list order; an empty list or none flagged throws,
   * with the entry count in the message.
   */
  public Internationalizer findCurrentInternationalizer()
  {
    Internationalizer current = null;
    for (Internationalizer i : this.internationalizersAvailables)
    {
      if (i.getCurrent())
      {
        current = i;
        break;
      }
    }
    if (current == null) {
      throw new CurrentInternationalizerException("Not current internationalizer [" + this.internationalizersAvailables.size() + " internationalizers] found at complex context.");
    }
    return current;
  }
  
  public void addInternationalizer(Internationalizer internationalizer, Boolean asCurrent)
  {
    // A current internationalizer must already exist, or the lookup throws. It stops being
    // current and the new one becomes it.
    if (asCurrent)
    {
      Internationalizer current = findCurrentInternationalizer();
      current.setCurrent(Boolean.FALSE);
      // Once the old entry is demoted no entry is current, so the plain add below accepts this one
      // even if its name is already listed.
      internationalizer.setCurrent(Boolean.TRUE);
      addInternationalizer(internationalizer);
    }
    else
    {
      addInternationalizer(internationalizer);
    }
  }
  
  /**
   * Example: on an empty list a non-current entry fails both branches and throws, while a current
   * one is added. After that, a current entry, or one whose name matches a listed name ignoring
   * case, throws; any other entry is added. Every rejected case raises the same exception.
   */
  public void addInternationalizer(Internationalizer internationalizer)
  {
    if ((!containsInternationalizer(internationalizer.getName()) && hasCurrentInternationalizer() && !internationalizer.getCurrent()) || (!hasCurrentInternationalizer() && internationalizer.getCurrent()))
    {
      this.internationalizersAvailables.add(internationalizer);
    }
    else
    {
      throw new CurrentInternationalizerException("Internationalizer [" + internationalizer.getName() + "] not added because it was setted as current. " + "Current internationalizer already was defined. ");
    }
  }
  
  private boolean hasCurrentInternationalizer()
  {
    boolean hasCurrent = false;
    for (Internationalizer i : this.internationalizersAvailables)
    {
      if (i.getCurrent())
      {
        hasCurrent = true;
        break;
      }
    }
    return hasCurrent;
  }
  
  /**
   * Names compare ignoring case, so en and EN count as the same.
   */
  public boolean containsInternationalizer(String name)
  {
    boolean contains = false;
    for (Internationalizer i : this.internationalizersAvailables)
    {
      if (i.getName().equalsIgnoreCase(name))
      {
        contains = true;
        break;
      }
    }
    return contains;
  }
  
  /**
   * Null or empty input is ignored; otherwise entries are added in order, and a rejected one stops
   * the loop with earlier ones kept.
   */
  public <T extends Internationalizer> void addAllByCollection(Collection<T> internationalizers)
  {
    if (internationalizers == null || internationalizers.size() <= 0) {
      return;
    }
    for (Internationalizer i : internationalizers) {
      addInternationalizer(i);
    }
  }
  
  /**
   * Behaves like the collection form for an array.
   */
  public void addAllByArray(Internationalizer... internationalizers)
  {
    if (internationalizers == null || internationalizers.length <= 0) {
      return;
    }
    for (Internationalizer internationalizer : internationalizers) {
      addInternationalizer(internationalizer);
    }
  }
}
