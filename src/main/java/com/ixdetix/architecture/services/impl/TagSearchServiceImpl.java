/*
 * Service for search tags. Each lookup by label or description forwards unchanged to the
 * TagSearchDAO, and buscarTodos wraps every stored tag in a TagSearchContainer. The injected
 * genericDAO must be a TagSearchDAO for any of these calls to work.
 */
package com.ixdetix.architecture.services.impl;

import com.ixdetix.architecture.daos.TagSearchDAO;
import com.ixdetix.architecture.persistence.beans.TagSearch;
import com.ixdetix.architecture.persistence.beans.TagSearchContainer;
import com.ixdetix.architecture.services.TagSearchService;

import java.util.ArrayList;
import java.util.List;

public class TagSearchServiceImpl extends GenericServiceImpl implements TagSearchService {

	@Override
	public TagSearch buscarUnicoONuloPorLabel(String label) {
		return getTagSearchDAO().buscarUnicoONuloPorLabel(label);
	}

	@Override
	public List<TagSearch> buscarTodosPorLabels(List<String> labels) {
		return getTagSearchDAO().buscarTodosPorLabels(labels);
	}

	@Override
	public TagSearch buscarUnicoPorLabel(String label) {
		return getTagSearchDAO().buscarUnicoPorLabel(label);
	}

	@Override
	public TagSearch buscarUnicoPorDescripcion(String descripcion) {
		return getTagSearchDAO().buscarUnicoPorDescripcion(descripcion);
	}

	@Override
	public TagSearch buscarUnicoONuloPorDescripcion(String descripcion) {
		return getTagSearchDAO().buscarUnicoONuloPorDescripcion(descripcion);
	}

	@Override
	public TagSearchContainer buscarTodos() {
		// The DAO's collection is first copied into a new ArrayList, so the container receives a
		// list of its own; when there are no rows, that list is empty.
		return new TagSearchContainer(new ArrayList<TagSearch>(getTagSearchDAO().findAll()));
	}

	protected TagSearchDAO getTagSearchDAO() {
		return (TagSearchDAO) super.getGenericDAO();
	}
}
