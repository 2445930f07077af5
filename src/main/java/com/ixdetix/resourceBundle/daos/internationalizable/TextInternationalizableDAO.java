/*
 * Narrows the internationalizable DAO contract to TextInternationalizable types and adds one
 * lookup that finds the entry linked to a given Texto.
 */
package com.ixdetix.resourceBundle.daos.internationalizable;

import com.ixdetix.resourceBundle.domain.Texto;
import com.ixdetix.resourceBundle.internationalizable.impl.TextInternationalizable;

import java.io.Serializable;

public interface TextInternationalizableDAO<T extends TextInternationalizable, Code extends Serializable> 
extends InternationalizableDAO<T, Code>{
	
	public TextInternationalizable findUniqueByText(Texto text);

}
