/*
 * Service for TagSearch entities. Single lookups go by label or by description, and the paired
 * "Unico" and "UnicoONulo" variants differ in their handling of a missing match. One lookup takes
 * a list of labels, and one call returns every tag wrapped in a TagSearchContainer.
 */
package com.ixdetix.architecture.services;

import com.ixdetix.architecture.persistence.beans.TagSearch;
import com.ixdetix.architecture.persistence.beans.TagSearchContainer;
import com.ixdetix.architecture.services.interfaces.GenericService;

import java.util.List;

public interface TagSearchService  extends GenericService{
	public TagSearch buscarUnicoONuloPorLabel(String label);
	public List<TagSearch> buscarTodosPorLabels(List<String> labels);
	public TagSearch buscarUnicoPorLabel(String label);
	public TagSearch buscarUnicoPorDescripcion(String descripcion);
	public TagSearch buscarUnicoONuloPorDescripcion(String descripcion);
	public TagSearchContainer buscarTodos();

}
