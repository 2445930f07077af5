/*
 * Builds small annotated classes and feeds them to the three provider kinds: an ObjectProvider
 * loaded from a DAO proxy, an ExcludeRangeValueProvider that reads one value from a field or from
 * a getter, and a RangeValueProvider that reads three values. Each provider keys its objects by
 * the @Identificator getter, and the tests check which objects each one accepts or refuses.
 */
package com.ixdetix.common.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ixdetix.common.providers.annotations.ExcludeValue;
import com.ixdetix.common.providers.annotations.Identificator;
import com.ixdetix.common.providers.annotations.RangeValue;
import com.ixdetix.common.providers.base.ExcludeRangeValueProvider;
import com.ixdetix.common.providers.base.ObjectProvider;
import com.ixdetix.common.providers.base.RangeValueProvider;
import com.ixdetix.common.providers.enums.RangeValueType;
import com.ixdetix.common.providers.exceptions.ObjectNotSupportIdentifierNameException;
import com.ixdetix.dao.generic.interfaces.GenericDAO;

import java.io.Serializable;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.junit.Test;

/**
 * Object providers keep objects by their identifier name and filter them by an exclude value or
 * by range values.
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public class ProvidersTest {

	// Takes its identifier from a getter but keeps its exclude value in a private field that has
	// no getter.
	public static class Item {
		private String code;

		@ExcludeValue
		private Integer weight;

		public Item(String code, Integer weight) {
			this.code = code;
			this.weight = weight;
		}

		@Identificator
		public String getCode() {
			return code;
		}
	}

	// Same shape as Item, but the exclude value sits on a getter, so the provider has to read
	// annotated methods as well as fields.
	public static class PricedItem {
		private String code;
		private Integer price;

		public PricedItem(String code, Integer price) {
			this.code = code;
			this.price = price;
		}

		@Identificator
		public String getCode() {
			return code;
		}

		@ExcludeValue
		public Integer getPrice() {
			return price;
		}
	}

	public static class Span {
		private String code;

		@RangeValue(type = RangeValueType.MINIMUN)
		private Integer low;

		@RangeValue(type = RangeValueType.MIDDLE)
		private Integer middle;

		/**
		 * No type is given here; the span with 120 against an upper limit of 100 is expected to be
		 * refused.
		 */
		@RangeValue
		private Integer high;

		public Span(String code, Integer low, Integer middle, Integer high) {
			this.code = code;
			this.low = low;
			this.middle = middle;
			this.high = high;
		}

		@Identificator
		public String getCode() {
			return code;
		}
	}

	// Has no @Identificator member, so no identifier name can be derived from it.
	public static class Unnamed {
	}

	// Builds a dynamic-proxy GenericDAO whose only supported call is the no-argument findAll,
	// which returns the given objects in order. Any other method throws, so the test fails if the
	// provider calls anything else.
	private GenericDAO<Object, Serializable> daoFinding(final Object... objects) {
		return (GenericDAO<Object, Serializable>) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { GenericDAO.class }, new InvocationHandler() {
			public Object invoke(Object proxy, Method method, Object[] args) {
				if (method.getName().equals("findAll") && method.getParameterTypes().length == 0) {
					return Arrays.asList(objects);
				}
				throw new UnsupportedOperationException(method.getName());
			}
		});
	}

	@Test
	public void keepsObjectsByIdentifierNameLoadedThroughTheDAO() {
		Item apple = new Item("apple", 1);
		ObjectProvider provider = new ObjectProvider(daoFinding(apple, new Item("pear", 2)), Item.class);
		// initialize loads through findAll and returns how many objects it took, here both items.
		assertEquals(2, provider.initialize());
		assertSame(apple, provider.providesObject("apple"));
		// A new object with the code of an existing one is refused.
		assertFalse(provider.addObject(new Item("apple", 3)));
		try {
			// Uses the constructor without a DAO, since adding needs no loading.
			new ObjectProvider(Unnamed.class).addObject(new Unnamed());
			fail("An object without an identifier name was added.");
		} catch (ObjectNotSupportIdentifierNameException e) {
			// The exception message must name the class that has no identifier.
			assertTrue(e.getMessage(), e.getMessage().contains(Unnamed.class.getName()));
		}
	}

	@Test
	public void takesOnlyObjectsWhoseExcludeValueLiesInsideTheLimits() {
		ExcludeRangeValueProvider byField = new ExcludeRangeValueProvider(Item.class, 10, 1);
		assertTrue(byField.addObject(new Item("inside", 5)));
		// 10 equals the first limit and is refused, so that limit is exclusive.
		assertFalse(byField.addObject(new Item("limit", 10)));
		ExcludeRangeValueProvider byMethod = new ExcludeRangeValueProvider(PricedItem.class, 10, 1);
		// This overload takes the key as an argument instead of reading it from @Identificator.
		assertTrue(byMethod.addObject("inside", new PricedItem("inside", 5)));
		assertFalse(byMethod.addObject("outside", new PricedItem("outside", 12)));
		assertEquals(1, byMethod.quantityObject());
	}

	@Test
	public void takesObjectsByTheirMinimumMiddleAndMaximumValues() {
		RangeValueProvider provider = new RangeValueProvider(Span.class, 100, 0);
		assertTrue(provider.addObject(new Span("inside", 10, 50, 90)));
		// 95 lies inside the provider limits of 100 and 0 but above this span's own maximum of 90,
		// and the span is still refused.
		assertFalse(provider.addObject(new Span("middleOutside", 10, 95, 90)));
		assertFalse(provider.addObject(new Span("maximumOutside", 10, 50, 120)));
		assertEquals(1, provider.quantityObject());
	}
}
