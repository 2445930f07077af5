package com.ixdetix.resourceBundle.daos.internationalizable.impl;

import com.ixdetix.dao.generic.impl.GenericHibernateDAO;
import com.ixdetix.resourceBundle.daos.internationalizable.TextInternationalizableDAO;
import com.ixdetix.resourceBundle.domain.Texto;
import com.ixdetix.resourceBundle.internationalizable.impl.TextInternationalizable;

import java.io.Serializable;

import org.hibernate.criterion.Restrictions;

public class TextInternationalizableHibernateDAO extends GenericHibernateDAO<TextInternationalizable, Serializable> 
implements TextInternationalizableDAO<TextInternationalizable, Serializable>{

	@Override
	public TextInternationalizable findUniqueByText(Texto text) {
		// The criterion compares the mapped "texto" property with the given Texto; findUniqueBy
		// decides how zero or several matches are reported.
		return super.findUniqueBy(Restrictions.eq("texto", text));
	}

}
