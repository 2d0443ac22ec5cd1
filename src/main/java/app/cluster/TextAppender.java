/*
 * Appends a decoded string and then an integer to the builder, and returns the builder's whole
 * text.
 */
package app.cluster;

import app.util3.StringDecoder;

public final class TextAppender {
    public static String append(String s, String s1, StringBuilder builder, int i) {
        builder.append(StringDecoder.decode(s, s1));
        builder.append(i);
        return builder.toString();
    }
}
