/*
 * Static text checks and transformations, built mostly as thin wrappers over commons-lang
 * StringUtils; only areAllNotEmpty, beginsAtLeast and longHashCode add logic of their own.
 */
package com.ixdetix.common.helpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Operaciones estáticas sobre textos. Un texto <code>null</code> se trata como vacío.
 */
public class StringHelper {

	private StringHelper() {

	}

	/**
	 * @return <code>true</code> si el texto es <code>null</code> o ""
	 */
	public static boolean isEmpty(String text) {
		return StringUtils.isEmpty(text);
	}

	public static boolean isNotEmpty(String text) {
		return StringUtils.isNotEmpty(text);
	}

	/**
	 * @return <code>true</code> si ninguno de los textos es <code>null</code> o ""
	 */
	public static boolean areAllNotEmpty(String... texts) {
		// Stops at the first empty text; with no arguments the loop never runs and the result is
		// true.
		for (String text : texts) {
			if (isEmpty(text)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * @return <code>true</code> si el texto contiene al menos uno de los caracteres
	 */
	public static boolean containsAtLeast(String text, String chars) {
		return StringUtils.containsAny(text, chars);
	}

	/**
	 * @return <code>true</code> si el primer caracter del texto es uno de los caracteres
	 */
	public static boolean beginsAtLeast(String text, String chars) {
		// isNotEmpty is checked first so that charAt(0) is never reached on null or "":
		// beginsAtLeast("-5", "+-") gives true, and beginsAtLeast("", "+-") gives false.
		return isNotEmpty(text) && chars.indexOf(text.charAt(0)) >= 0;
	}

	public static String trimComplete(String text) {
		return StringUtils.trim(text);
	}

	public static boolean isLengthBetween(String text, int minimum, int maximum) {
		// StringUtils.length counts null as 0, so a null text passes any range that includes 0.
		int length = StringUtils.length(text);
		return length >= minimum && length <= maximum;
	}

	public static boolean isLengthLowerOrEqualsThan(String text, int maximum) {
		return StringUtils.length(text) <= maximum;
	}

	/**
	 * Divide el texto por el separador literal, conservando las partes vacías.
	 * 
	 * @return una lista nueva y modificable
	 */
	public static List<String> split(String text, String separator) {
		// Splitting "a,,b" by "," gives [a, , b]. The text must not be null: StringUtils returns
		// null for it, and Arrays.asList then throws.
		return new ArrayList<String>(Arrays.asList(StringUtils.splitByWholeSeparatorPreserveAllTokens(text, separator)));
	}

	/**
	 * Reemplaza cada aparición literal de search por replacement.
	 */
	public static String replaceAll(String text, String search, String replacement) {
		// Unlike String.replaceAll, search is not a regular expression: replaceAll("a.b", ".",
		// "-") gives "a-b".
		return StringUtils.replace(text, search, replacement);
	}

	/**
	 * Hash de 64 bits del texto.
	 */
	public static long longHashCode(String text) {
		// The text must not be null. For "" the starting value comes back unchanged; otherwise
		// each character c turns hash h into 31 * h + c, and the long wraps on overflow.
		long hash = 1125899906842597L;
		for (int i = 0; i < text.length(); i++) {
			hash = 31 * hash + text.charAt(i);
		}
		return hash;
	}

	/**
	 * Une los elementos sin separador.
	 */
	public static String convertToPlainString(Collection<?> objects) {
		// A null separator joins with nothing between the elements: [1, 2, 3] gives "123".
		return StringUtils.join(objects, null);
	}

	public static String convertToPlainString(Object[] objects) {
		return StringUtils.join(objects);
	}

	public static String convertToPlainString(Object[] objects, String separator) {
		return StringUtils.join(objects, separator);
	}

}
