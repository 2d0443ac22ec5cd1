/*
 * Builds prefix, decimal value and suffix, so "id=", 42, ";" gives "id=42;". A null prefix throws,
 * and a null suffix appends "null".
 */
package app.text;

public final class TextJoiner {

    public static String concatWithLong(String prefix, long value, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
