/*
 * Runs TextHibernateDAO against the configured database through persist, find, count, update and
 * delete, then checks that filterBy combines prioritised filters, an ordering action and a
 * predicate. Every test starts from an empty table, so counts begin at zero.
 */
package com.ixdetix.dao.generic.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.ixdetix.architecture.hibernate3.dialect.oracle.OracleDialect;
import com.ixdetix.dao.generic.actions.OrderAllInstancesAction;
import com.ixdetix.dao.generic.exceptions.NotFoundUniqueObjectException;
import com.ixdetix.dao.generic.filters.NotNullInstanceFilter;
import com.ixdetix.dao.generic.helpers.HibernateHelper;
import com.ixdetix.dao.generic.interfaces.FindAllInstancesFilter;
import com.ixdetix.resourceBundle.daos.domain.impl.TextHibernateDAO;
import com.ixdetix.resourceBundle.domain.Texto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections15.Predicate;
import org.hibernate.Hibernate;
import org.junit.Before;
import org.junit.Test;

public class GenericHibernateDAOTest {

	private TextHibernateDAO dao = new TextHibernateDAO();

	@Before
	public void emptyTable() {
		dao.deleteAll();
	}

	@Test
	public void persistsFindsUpdatesAndDeletes() {
		// The second Texto uses the one-argument constructor, and the property-map lookup below
		// expects its labelText to be false.
		Texto hola = dao.persist(new Texto("hola", true));
		dao.persist(new Texto("adios"));
		// Clearing the session makes the finds below read from the database instead of returning
		// the objects just persisted.
		HibernateHelper.getCurrentSession().clear();

		assertEquals("hola", dao.findUniqueByCode(hola.getId()).getTexto());
		assertEquals(hola, dao.findUnique("texto", "hola"));
		Map<String, Object> properties = new HashMap<String, Object>();
		properties.put("texto", "adios");
		properties.put("labelText", false);
		// Both entries must match, and texto together with labelText selects the second row.
		assertEquals("adios", dao.findUnique(properties).getTexto());
		assertEquals(2, dao.findAll().size());
		assertEquals(Long.valueOf(2), dao.count());
		assertEquals(Long.valueOf(1), dao.count("texto", "hola"));

		Texto found = dao.findUnique("texto", "hola");
		found.setTexto("hello");
		dao.update(found);
		// Cleared again so that the next lookup reads the updated row from the database.
		HibernateHelper.getCurrentSession().clear();
		assertEquals(hola, dao.findUnique("texto", "hello"));

		dao.delete(dao.findUnique("texto", "hello"));
		assertNull(dao.findUniqueOrNull("texto", "hello"));
		// The following findAll runs after the current session is closed and must still see the
		// one remaining row.
		HibernateHelper.getCurrentSession().close();
		assertEquals(1, dao.findAll().size());
		try {
			dao.findUnique("texto", "hello");
			fail("No object should be found");
		} catch (NotFoundUniqueObjectException e) {
			// expected
		}
	}

	@Test
	public void filterByKeepsWhatEveryFilterAndThePredicateAcceptInOrder() {
		for (String text : new String[] { "aa", "eee", "c", "dddd", "bb" }) {
			dao.persist(new Texto(text));
		}
		dao.addInstancesFilter(new NotNullInstanceFilter<Texto>(1));
		dao.addInstancesFilter(new FindAllInstancesFilter<Texto>() {
			public boolean appliesFilter(Texto instance) {
				return instance.getTexto().length() < 4;
			}

			public Integer priorityLevel() {
				return 2;
			}
		});
		dao.addInstancesAction(new OrderAllInstancesAction<Texto>(new Comparator<Texto>() {
			public int compare(Texto o1, Texto o2) {
				return o1.getTexto().length() - o2.getTexto().length();
			}
		}, 1));

		// From aa, eee, c, dddd and bb, the length filter drops dddd, the predicate drops c, and
		// ordering by length gives aa and bb, in either order, then eee.
		Collection<Texto> found = dao.filterBy(new Predicate<Texto>() {
			public boolean evaluate(Texto texto) {
				return !"c".equals(texto.getTexto());
			}
		});

		List<String> texts = new ArrayList<String>();
		for (Texto texto : found) {
			texts.add(texto.getTexto());
		}
		assertEquals(3, texts.size());
		// aa and bb have equal length, so their relative order is not fixed and they are compared
		// as a set.
		assertEquals(new HashSet<String>(Arrays.asList("aa", "bb")), new HashSet<String>(texts.subList(0, 2)));
		assertEquals("eee", texts.get(2));
	}

	@Test
	public void theOracleDialectReadsToCharAsText() {
		assertEquals(Hibernate.STRING, new OracleDialect().getFunctions().get("to_char").getReturnType(null, null));
	}

}
