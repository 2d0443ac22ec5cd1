/*
 * Writes a boolean and then a character into a caller-supplied StringBuilder and returns the
 * builder's full text.
 */
package app.util;

public final class TextBuilders {
    /**
     * The caller's builder keeps the appended text, and the result includes whatever it held
     * before, so a builder holding "a" with true and ';' gives "atrue;".
     */
    public static String appendBoolAndChar(StringBuilder builder, boolean value, char marker) {
        builder.append(value);
        builder.append(marker);
        return builder.toString();
    }
}
