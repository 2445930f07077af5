/*
 * Marks a type, at runtime, with a DAO name that reflection can read; daoName has no default, so
 * every use must supply one.
 */
package com.ixdetix.architecture.annotations.services;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Documented
public @interface GenericDAO {

	/**
	 * Required element, so each annotated type must name its DAO.
	 */
	public abstract String daoName();
}
