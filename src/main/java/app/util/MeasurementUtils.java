/*
 * Static string helper; the private constructor keeps the class from being instantiated.
 */
package app.util;

public final class MeasurementUtils {
    private MeasurementUtils() {
    }

    /**
     * Joins prefix, value and suffix, e.g. ("Processing: ", 30, "%") gives "Processing: 30%".
     */
    public static String p(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }
}
