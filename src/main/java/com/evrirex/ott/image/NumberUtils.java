/*
 * Checks for plain digits: "1990" passes, but "-1", "1.5", "" and null fail.
 */
package com.evrirex.ott.image;

public class NumberUtils {
    /**
     * True for a non-empty run of digits.
     */
    public static boolean isNumeric(String str) {
        return str != null && str.matches("[0-9]+");
    }
}
