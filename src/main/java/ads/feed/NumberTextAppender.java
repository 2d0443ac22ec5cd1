/*
 * Appends an integer, then a string decoded from the other two arguments, to the caller's builder.
 */
package ads.feed;

import app.util3.StringDecoder;

public final class NumberTextAppender {
    public static void append(StringBuilder builder, int i, String s, String s1) {
        builder.append(i);
        builder.append(StringDecoder.decode(s, s1));
    }
}
