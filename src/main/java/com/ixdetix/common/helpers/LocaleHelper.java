/*
 * Thin wrappers over java.util.Locale for listing locales and languages, building locales, and
 * checking a country name against the installed locales.
 */
package com.ixdetix.common.helpers;

import java.util.Locale;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class LocaleHelper {

    private static Logger logger = Logger.getLogger(LocaleHelper.class);

    private LocaleHelper() {

    }

    public static void setLogLevel(Level logLevel) {
        logger.setLevel(logLevel);
    }

    public static Locale[] getAvailableLocales() {
        return Locale.getAvailableLocales();
    }

    public static String[] getISOLanguages() {
        return Locale.getISOLanguages();
    }

    public static Locale getLocaleFor(String language, String country) {
        return new Locale(language, country);
    }

    public static Locale getLocaleFor(String language) {
        return new Locale(language);
    }

    /**
     * Checks if a country name exist
     * @param countryName
     * @return {@link Boolean}
     */
    public static boolean isAvailableCountry(String countryName) {
        boolean isAvailable = false;
        Locale[] locales = Locale.getAvailableLocales();

        for (int i = 0; !isAvailable && i < locales.length; i++) {
            // getDisplayCountry uses the default locale's language and the match is exact and
            // case-sensitive, so under an English default "Germany" matches but "germany" and
            // "Deutschland" do not; the loop stops at the first match.
            if (locales[i].getDisplayCountry().equals(countryName)) {
                isAvailable = true;
            }
        }

        return isAvailable;
    }

}
