package com.ixdetix.common.helpers;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Helper para hacer validaciones de un Object y poder avisar a la aplicación
 * usuaria si los valores ingresados por el usuario son correctos.
 */
public class ValidatorHelper {

    //Atributos
    private static Logger logger = Logger.getLogger(ValidatorHelper.class);

    //Constructor
    private ValidatorHelper() {
    }

    public static void setLogLevel(Level logLevel) {
        logger.setLevel(logLevel);
    }

    public static boolean isValidStringNotBeginWithNumbers(String texto) {
        // Invalido si empieza con un numero o contiene simbolos no permitidos.
        boolean isValid = true;
        // This symbol set is repeated in validateStringInvalidSymbols and
        // validateNumberInvalidSymbolsAndStrings, so keep all three equal.
        if (StringHelper.beginsAtLeast(texto, "0123456789") || StringHelper.containsAtLeast(
                texto, "!\\\"^·$%&/¨Ç`´ç")) {
            isValid = false;
        }
        return isValid;
    }

    /**
     * Valida un texto que puede contener numeros.
     * 
     * @param texto
     *            a validar
     * @param valorMinimo
     *            define el tamaño minimo que puede tener el texto
     * @param valorMaximo
     *            define el tamaño maximo definido para el texto
     * @return <code>true</code> en caso que sea valido o
     *         <code>false</code> en caso que no lo sea
     */
    public static boolean isValidStringWithNumbers(String texto, int valorMinimo, int valorMaximo) {
        boolean result = true;
        // Length and emptiness are judged on the trimComplete result, not on the caller's text.
        texto = StringHelper.trimComplete(texto);
        // Each check runs before the && so all three always execute, and the result is their
        // conjunction.
        result = validateStringInvalidSymbols(texto) && result;
        result = validateStringInvalidLength(texto, valorMinimo, valorMaximo) && result;
        result = validateStringEmpty(texto) && result;
        return result;
    }

    /**
     * Valida un texto que no puede contener numeros.
     * 
     * @param texto
     *            a validar
     * @param valorMinimo
     *            define el tamaño minimo que puede tener el texto
     * @param valorMaximo
     *            define el tamaño maximo definido para el texto
     * @return <code>true</code> en caso que sea valido o
     *         <code>false</code> en caso que no lo sea
     */
    public static boolean isValidStringWithoutNumbers(String texto, int valorMinimo, int valorMaximo) {
        boolean result = isValidStringWithNumbers(texto, valorMinimo, valorMaximo);
        // This check sees the caller's untrimmed text, because the trimming above only rebinds a
        // local parameter.
        result = validateStringNotContainsNumbers(texto) && result;
        return result;
    }

    /**
     * Valida que un texto sea un numero dentro del rango indicado.
     * 
     * @param texto
     *            a validar
     * @param valorMinimo
     *            define el valor minimo del numero
     * @param valorMaximo
     *            define el valor maximo del numero
     * @return <code>true</code> en caso que sea valido o
     *         <code>false</code> en caso que no lo sea
     */
    public static boolean isValidNumberWithoutString(String texto, int valorMinimo, int valorMaximo) {
        boolean isValid = validateNumberInvalidSymbolsAndStrings(texto);
        //Solo parseo si no tiene letras ni simbolos invalidos
        if (isValid) {
            Number number = null;
            // Parsing follows the default locale's number format, and the text has already
            // passed the letter and symbol checks.
            NumberFormat format = NumberFormat.getNumberInstance();
            try {
                number = format.parse(texto);
            } catch (ParseException e) {
                // On a parse failure number stays null and the range check below receives null.
                e.printStackTrace();
            }
            isValid = isValidNumber(number, valorMinimo, valorMaximo);
        }
        return isValid;
    }

    /**
     * Valida que un numero este dentro del rango indicado.
     * 
     * @param number
     *            a validar
     * @param valorMinimo
     *            define el valor minimo del numero
     * @param valorMaximo
     *            define el valor maximo del numero
     * @return <code>true</code> en caso que sea valido o
     *         <code>false</code> en caso que no lo sea
     */
    public static boolean isValidNumber(Number number, int valorMinimo, int valorMaximo) {
       boolean result = true;
       // The int bounds are boxed to Integer for the Number parameters.
       result = validateNumberSize(number, valorMinimo, valorMaximo) && result;
       return result;
    }

    private static boolean validateStringNotContainsNumbers(String texto) {
        boolean result = true;
        if (StringHelper.containsAtLeast(texto, "0123456789")) {
            result = false;
        }
        return result;
    }

    private static boolean validateNumberInvalidSymbolsAndStrings(String texto) {
        boolean result = true;
        if (!StringHelper.isEmpty(texto) &&
            (StringHelper.containsAtLeast(texto, "!\\\"^·$%&/¨Ç`´ç") || StringHelper.containsAtLeast(
                        texto, "abcdefghijklmnñopqrstuvwxyzABCDEFGHIJKLMNÑOPQRSTUVWXYZ"))) {
            result = false;
        }
        return result;
    }

    private static boolean validateNumberSize(Number number, Number valorMinimo, Number valorMaximo) {
        boolean result = true;
        if (!NumberHelper.isBetween(number, valorMinimo, valorMaximo)) {
            result = false;
        }
        return result;
    }

    private static boolean validateStringInvalidSymbols(String texto) {
        boolean result = true;
        if (StringHelper.containsAtLeast(texto, "!\\\"^·$%&/¨Ç`´ç")) {
            result = false;
        }
        return result;
    }

    private static boolean validateStringInvalidLength(String texto, int valorMinimo, int valorMaximo) {
        boolean result = true;
        if (!StringHelper.isLengthBetween(texto, valorMinimo, valorMaximo)) {
            result = false;
        }
        return result;
    }

    private static boolean validateStringEmpty(String texto) {
        boolean result = true;
        if (!StringHelper.isEmpty(texto)) {
            texto = texto.trim();
        }
        // The result is false when the text is empty once surrounding whitespace is trimmed.
        if (StringHelper.isEmpty(texto)) {
            result = false;
        }
        return result;
    }

    /**
     * Valida si un texto es un email.
     * 
     * @param texto
     *            a validar
     * @param valorMinimo
     *            define el tamaño minimo que puede tener el texto
     * @param valorMaximo
     *            define el tamaño maximo definido para el texto
     * @return <code>true</code> en caso que sea valido o
     *         <code>false</code> en caso que no lo sea
     */
    public static boolean isValidEmailAddress(String texto, Number valorMinimo, Number valorMaximo) {
        //No pueden empezar con numeros
        boolean result = false;
        // valorMinimo and valorMaximo must be non-null because intValue() is called on them.
        result = isValidStringWithNumbers(texto, valorMinimo.intValue(), valorMaximo.intValue());
        result = isValidStringNotBeginWithNumbers(texto) && result;
        if (result) {
            List<String> strings = StringHelper.split(texto, "@");
            // Exactly one '@' is required.
            if (strings.size() == 2) {
                if (StringHelper.isLengthLowerOrEqualsThan(strings.get(0), 3) ||
                    StringHelper.isLengthLowerOrEqualsThan(strings.get(1), 5)) {
                    result = false;
                }
            } else {
                //Estan demasiados o demasiados pocos @
                result = false;
            }
        }
        return result;
    }

    /**
     * Valida si un del texto es un URL.
     * 
     * @param texto
     *            a validar
     * @param valorMinimo
     *            define el tamaño minimo que puede tener el texto
     * @param valorMaximo
     *            define el tamaño maximo definido para el texto
     * @return <code>true</code> en caso que sea valido o
     *         <code>false</code> en caso que no lo sea
     */
    public static boolean isValidURL(String texto, Number valorMinimo, Number valorMaximo) {
        //No dejamos textos con menos de dos letras por subdominio.
        //No admitimos más de 5 partes por direccion.
        boolean result = true;

        //Borramos el primer http:// que aparezca en la pagina
        if (!StringHelper.isEmpty(texto)) {
            //lo busco sin diferenciar mayusculas
            int pos = texto.toLowerCase().indexOf("http://");
            // Only the first occurrence is removed, found regardless of case, and text before it
            // is kept.
            if (pos != -1) {
                String begin = texto.substring(0, pos);
                String end = texto.substring(pos + "http://".length(), texto.length());
                texto = begin.concat(end);
            }
        }

        int countParts = 0;
        if (!StringHelper.isEmpty(texto)) {
            String auxHome = texto.replace('.', ' ');
            String[] pageParts = auxHome.split(" ");
            countParts = pageParts.length;

            for (int i = 0; i < countParts; i++) {
                if (pageParts[i].length() < 2) {
                    result = false;
                }
            }
        }
        // An invalid part returns at once, skipping the part-count and length checks.
        if (!result) {
            return result;
        }//no hace falta avanzar mas en el codigo en caso de estar invalido

        // Between one and five dot-separated parts are allowed.
        if (!NumberHelper.isBetween(countParts, 1, 5)) {
            result = false;
        }

        result = isValidStringWithNumbers(texto, valorMinimo.intValue(), valorMaximo.intValue()) &&
                 result;
        result = isValidStringNotBeginWithNumbers(texto) && result;
        return result;
    }
}
