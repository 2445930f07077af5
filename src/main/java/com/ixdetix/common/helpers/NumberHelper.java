/*
 * Number tests built mostly on hasDecimals: the parity and divisibility checks divide as doubles
 * and ask whether the quotient has a fractional part, alongside separate whole-number, range and
 * random-number helpers.
 */
package com.ixdetix.common.helpers;

import org.apache.commons.lang.RandomStringUtils;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class NumberHelper {

    private static Logger logger = Logger.getLogger(NumberHelper.class);

    private NumberHelper() {

    }

    public static void setLogLevel(Level logLevel) {
        logger.setLevel(logLevel);
    }

    public static boolean isNotPair(Number number) {
        return divisionIsWithDecimals(number, 2);
    }

    public static boolean isInteger(Number number) {
        long longNumber = number.longValue();
        double doubleNumber = number.doubleValue();
        if (longNumber == doubleNumber) {
            return true;
        }

        return false;
    }

    public static boolean isBetween(Number number, Number minNumber, Number maxNumber) {
        // Compares intValue, which truncates: 5.7 passes for the range 3 to 5, while 2.9 fails.
        if (number.intValue() >= minNumber.intValue() && number.intValue() <= maxNumber.intValue()) {
            return true;
        }

        return false;

    }

    public static boolean isPair(Number number) {
        return !divisionIsWithDecimals(number, 2);
    }

    public static boolean divisionIsWithDecimals(int numerador, int denominador) {
        return divisionIsWithDecimals(Integer.valueOf(numerador), Integer.valueOf(denominador));
    }

    public static boolean divisionIsWithDecimals(Number numerador, Number denominador) {
        double result = numerador.doubleValue() / denominador.doubleValue();
        return hasDecimals(result);
    }

    private static boolean hasDecimals(Number number) {
        Number minNumber = null;
        Number maxNumber = null;

        // Brackets the value between the whole numbers around it and reports true only when it
        // lies strictly inside: 3.5 lies between 3 and 4, so true; -1.5 truncates to -1 and lies
        // between -2 and -1, so true; 2.0 and 0 sit on a bound, so false.
        if (number.doubleValue() > 0) {
            minNumber = number.longValue();
            maxNumber = number.longValue() + 1;
        } else {
            minNumber = number.longValue() - 1;
            maxNumber = number.longValue();
        }

        if (number.doubleValue() > minNumber.doubleValue() && number.doubleValue() < maxNumber.doubleValue()) {
            return true;
        }

        return false;
    }

    public static Long randomNumber(int digits) {
        // The digits may start with zero, so the value can have fewer digits than requested; up to
        // 18 digits always fit in a long.
        String number = RandomStringUtils.randomNumeric(digits);
        return Long.valueOf(number);
    }
}
