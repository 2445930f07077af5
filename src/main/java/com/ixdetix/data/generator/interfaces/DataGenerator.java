package com.ixdetix.data.generator.interfaces;

import com.ixdetix.dao.generic.factory.DAOFactory;
import com.ixdetix.dao.generic.interfaces.GenericDAO;

import java.io.Serializable;
import java.util.Collection;

/**
 * A unit that adds generated objects to a collection. getDependencesGenerators lists the generator
 * classes that the comparators place before this one.
 */
public interface DataGenerator {
	@SuppressWarnings("unchecked")
	public <T> Class<T>[] getDependencesGenerators();
	
	/**
	 * Must implement this method returning his class.
	 * @return The class of this data generator.
	 */
	public Class<?> thisDataGeneratorClass();
	
	/**
	 * This method is responsible to generate all data defined for each {@link DataGenerator} implementation.
	 * @param collection The data generated.
	 * @param factory The factory to build DAO's.
	 */
	public void generateData(Collection<Object> collection, DAOFactory factory);
	
	
	/**
	 * Key used to tell generators apart when sorting DataClassGenerator instances.
	 */
	public Class<? extends Object> getDataGeneratorClass();
	
	public GenericDAO<Object, Serializable> getGenericDAO();
}
