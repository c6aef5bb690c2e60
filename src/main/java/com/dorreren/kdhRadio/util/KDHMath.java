package com.dorreren.kdhRadio.util;

public class KDHMath {

    /**
     * The text as a Double. Text that is no number, such as "fff.fffff" from an empty channel,
     * gives 0.0.
     */
    public static Double DoubleValue(String text) {
        try {
            return Double.valueOf(text);
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }
}
