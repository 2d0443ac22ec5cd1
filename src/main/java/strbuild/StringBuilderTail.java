package strbuild;

import ads.feed.Formatting;

/** The name under which RaltaVan/AdModel reaches {@link Formatting#finish}. */
public final class StringBuilderTail {
    public static String finish(StringBuilder builder, Object value, String end) {
        return Formatting.finish(builder, value, end);
    }
}
