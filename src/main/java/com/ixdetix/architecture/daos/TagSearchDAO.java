package com.ixdetix.architecture.daos;

import com.ixdetix.architecture.persistence.beans.TagSearch;
import com.ixdetix.architecture.persistence.ids.ObjectId;
import com.ixdetix.dao.generic.interfaces.GenericDAO;

import java.util.List;

/**
 * TagSearch entries keyed by ObjectId. Label and description each have a unique lookup and an
 * OrNull lookup; buscarTodosPorLabels takes a List of labels and returns matching entries as a
 * List.
 */
public interface TagSearchDAO extends GenericDAO<TagSearch, ObjectId> {

	/**
	 * <p>
	 * Buscar búsqueda por etiqueta o nula
	 * </p>
	 * 
	 * @param label
	 *            Búsqueda por etiqueta 
	 * @return TagSearch
	 */
	public TagSearch buscarUnicoONuloPorLabel(String label);

	/**
	 * <p>
	 * Búsqueda por todas las etiquetas
	 * </p>
	 * 
	 * @param labels
	 *            Etiquetas
	 * @return List<TagSearch>
	 */
	public List<TagSearch> buscarTodosPorLabels(List<String> labels);
	
	/**
	 * <p>
	 * Buscar búsqueda por etiqueta
	 * </p>
	 * 
	 * @param label
	 *            Búsqueda por etiqueta
	 * @return TagSearch
	 */
	public TagSearch buscarUnicoPorLabel(String label);

	/**
	 * <p>
	 * Búsqueda única por descripción
	 * </p>
	 * 
	 * @param descripcion
	 *            Descripción
	 * @return TagSearch
	 */
	public TagSearch buscarUnicoPorDescripcion(String descripcion);

	/**
	 * <p>
	 * Búsqueda única por descripción o nulo
	 * </p>
	 * 
	 * @param descripcion
	 *            Descripción
	 * @return TagSearch
	 */
	public TagSearch buscarUnicoONuloPorDescripcion(String descripcion);
}
