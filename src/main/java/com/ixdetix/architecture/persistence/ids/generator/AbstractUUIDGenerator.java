package com.ixdetix.architecture.persistence.ids.generator;

/**
 * Generador de UUIDs: toma de Hibernate la IP, la JVM, el tiempo y el contador con que se arman.
 */
public abstract class AbstractUUIDGenerator extends org.hibernate.id.AbstractUUIDGenerator implements IdentifierGenerator {

}
