/*
 * Holds a list of tag search results together with the sum of their occurrence counts, computed
 * once in the constructor. The total is not recomputed when the list is replaced through
 * setTagsSearchs.
 */
package com.ixdetix.architecture.persistence.beans;

import com.ixdetix.architecture.persistence.base.PersistentObject;

import java.util.List;

public class TagSearchContainer extends PersistentObject {

	private static final long serialVersionUID = -462238529934628758L;

	private List<TagSearch> tagsSearchs;
	private Long totalOcurrencias=0l;

	public TagSearchContainer(List<TagSearch> tags ){
		setTagsSearchs(tags);

		Long totalOccurrences = 0l;
		// A null list throws NullPointerException here.
		for (TagSearch tagSearch : tags) {
			totalOccurrences+= tagSearch.getOccurrences();
		}
		setTotalOcurrencias(totalOccurrences);
	}
	
	public List<TagSearch> getTagsSearchs() {
		return tagsSearchs;
	}
	public void setTagsSearchs(List<TagSearch> tagsSearchs) {
		this.tagsSearchs = tagsSearchs;
	}

	public Long getTotalOcurrencias() {
		return totalOcurrencias;
	}
	public void setTotalOcurrencias(Long totalOcurrencias) {
		this.totalOcurrencias = totalOcurrencias;
	}

}
