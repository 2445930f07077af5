/*
 * An abstract mapped superclass that adds no state of its own. It has no table; its subclasses are
 * the entities that use it.
 */
package com.ixdetix.architecture.persistence.base;

import javax.persistence.MappedSuperclass;

/**
 * Base de las entidades persistentes de las aplicaciones: su id y su comparación vienen de
 * {@link BusinessObject}.
 */
@MappedSuperclass
public abstract class PersistentObject extends BusinessObject {

	private static final long serialVersionUID = 1563907742093513962L;

}
