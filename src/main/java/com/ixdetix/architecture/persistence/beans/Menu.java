/*
 * Plain bean for a menu entry holding an optional id, the id of its parent entry, a description
 * and a numeric order. Constructors take the parent and id as Long or as text, and the order as
 * Float or Double. Each of these funnels into its Double form, which stores the order as a Float.
 * Equality and hash code depend on the id alone, so entries without an id are all equal to each
 * other.
 */
package com.ixdetix.architecture.persistence.beans;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * POJO class
 */
public class Menu implements Serializable {

  // Constants
  private static final long serialVersionUID = -967890942978065965L;
  
  //Members
  private Long id;
  private Long menuSuperior;
  private String descripcion; 
  private Float orden;

  public Menu(Long menusuperior, String descripcion, Double orden) {
    this.menuSuperior = menusuperior;
    this.descripcion = descripcion;
    this.setOrden(orden);
  }

  public Menu(Long menusuperior, String descripcion, Float orden) {
    // Widens the Float to Double only to reach the Double constructor, where setOrden(Double)
    // narrows it back.
    this(menusuperior, descripcion, new Double(orden));
  }

  public Menu(String id, String menusuperior, String descripcion, Double orden) {
    // A null or blank id leaves id null; non-numeric text throws NumberFormatException from new
    // Long.
    if (id != null && !"".equalsIgnoreCase(id.trim())) {
      this.id = new Long(id);
    }
    // Unlike id, the parent is always parsed, so null or blank text throws NumberFormatException.
    this.menuSuperior = new Long(menusuperior);
    this.descripcion = descripcion;
    this.setOrden(orden);
  }

  public Menu(String id, String menusuperior, String descripcion, Float orden) {
    this(id, menusuperior, descripcion, new Double(orden));
  }

  public Menu(String descripcion) {
	  this.descripcion=descripcion;
  }
  public Menu() {
  }

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public Long getMenuSuperior() {
    return menuSuperior;
  }

  public void setMenuSuperior(Long menusuperior) {
    this.menuSuperior = menusuperior;
  }

  public String getDescripcion() {
    return descripcion;
  }

  public void setDescripcion(String descripcion) {
    this.descripcion = descripcion;
  }

  public Float getOrden() {
    return orden;
  }

  public void setOrden(Float orden) {
    this.orden = orden;
  }
  
  public void setOrden(Double orden) {
  	this.orden = new Float(orden);
  }

  public String toString() {
    return new ToStringBuilder(this)
      .append("id", getId())
      .toString();
  }

  public boolean equals(Object other) {
    if ( !(other instanceof Menu) ) return false;
    Menu castOther = (Menu) other; 
    return new EqualsBuilder()
      .append(this.getId(), castOther.getId())
      .isEquals();
  }

  public int hashCode() {
    return new HashCodeBuilder()
      .append(getId())
      .toHashCode();
  }

}
