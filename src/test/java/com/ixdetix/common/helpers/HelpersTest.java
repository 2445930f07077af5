package com.ixdetix.common.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.junit.Test;

/**
 * The static toolkits: validation of numbers, e-mail addresses and URLs, collection copies and
 * method lookup by modifier.
 */
public class HelpersTest {

	@Test
	public void validatesNumbersEmailAddressesAndURLs() {
		assertTrue(ValidatorHelper.isValidNumberWithoutString("5", 1, 10));
		assertFalse(ValidatorHelper.isValidNumberWithoutString("50", 1, 10));
		assertTrue(ValidatorHelper.isValidEmailAddress("maria@example.com", 5, 50));
		assertFalse(ValidatorHelper.isValidEmailAddress("maria.example.com", 5, 50));
		assertTrue(ValidatorHelper.isValidURL("http://www.example.com", 5, 50));
		assertFalse(ValidatorHelper.isValidURL("http://www.e.com", 5, 50));
	}

	@Test
	public void convertsToACollectionThatIsACopy() {
		List<String> list = new ArrayList<String>();
		list.add("a");
		Collection<String> collection = CollectionHelper.convertToCollection(list);
		list.add("b");
		assertEquals(1, collection.size());
	}

	@Test
	public void findsTheMethodsWithAModifier() {
		Method[] methods = ReflectionHelper.getAllMethodWith(Modifier.STATIC, CollectionHelper.class);
		assertTrue(methods.length > 0);
		for (Method method : methods) {
			assertTrue(method.getName(), Modifier.isStatic(method.getModifiers()));
		}
	}
}
