/*
 * Appends a plain string, then one decoded from the other two arguments, to the caller's builder.
 */
package ads.feed;

import app.util3.StringDecoder;

public final class StringTextAppender {
    public static void append(StringBuilder builder, String s, String s1, String s2) {
        builder.append(s);
        builder.append(StringDecoder.decode(s1, s2));
    }
}
