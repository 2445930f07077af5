/*
 * Each test calls the helpers directly with input they should accept and input they should refuse,
 * so a changed rule shows up as a single failed assertion.
 */
package com.ixdetix.common.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixdetix.common.keyValue.KeyValueResult;
import com.ixdetix.common.keyValue.impl.KeyValueResultImpl;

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
		// The string is still all digits, and 50 lies outside 1 to 10, so these bounds act on the
		// numeric value.
		assertFalse(ValidatorHelper.isValidNumberWithoutString("50", 1, 10));
		assertTrue(ValidatorHelper.isValidEmailAddress("maria@example.com", 5, 50));
		// Differs from the accepted address only by a dot in place of the at sign.
		assertFalse(ValidatorHelper.isValidEmailAddress("maria.example.com", 5, 50));
		assertTrue(ValidatorHelper.isValidURL("http://www.example.com", 5, 50));
		assertFalse(ValidatorHelper.isValidURL("http://www.e.com", 5, 50));
		// 33554434 is even and 33554433 is odd, and the helper is expected to answer true only for
		// the even one.
		assertTrue(NumberHelper.isPair(33554434L));
		assertFalse(NumberHelper.isPair(33554433L));
	}

	@Test
	public void findsValuesByTheKeyTheyWereAddedWith() {
		KeyValueResult result = new KeyValueResultImpl();
		result.addKeyValue(5, "five");
		assertEquals("five", result.getResultFor(5));
		// The string "5" finds the value added under the integer 5, so the lookup does not depend
		// on the key's type.
		assertEquals("five", result.getResultFor("5"));
		assertTrue(result.removeKeyValue(5));
	}

	@Test
	public void convertsToACollectionThatIsACopy() {
		List<String> list = new ArrayList<String>();
		list.add("a");
		Collection<String> collection = CollectionHelper.convertToCollection(list);
		// Adding to the source after conversion must not change the result, which is what makes
		// the result a copy.
		list.add("b");
		assertEquals(1, collection.size());
	}

	@Test
	public void findsTheMethodsWithAModifierAndMatchesAssignableTypes() throws Exception {
		// Asks for every method of CollectionHelper with the STATIC modifier; the loop checks that
		// no method without it got in.
		Method[] methods = ReflectionHelper.getAllMethodWith(Modifier.STATIC, CollectionHelper.class);
		assertTrue(methods.length > 0);
		for (Method method : methods) {
			assertTrue(method.getName(), Modifier.isStatic(method.getModifiers()));
		}
		// equals declares Object, and a String argument is accepted, so parameters match by
		// assignability rather than by exact type.
		assertTrue(ReflectionHelper.matchParametersTypes(String.class.getMethod("equals", Object.class), new Class<?>[] { String.class }));
		// ArrayList reaches Iterable only through List and Collection, so the lookup has to follow
		// superinterfaces.
		assertTrue(ReflectionHelper.implementsInterfaceRecursive(ArrayList.class, Iterable.class));
	}
}
