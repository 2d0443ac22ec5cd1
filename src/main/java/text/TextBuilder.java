package text;

import ads.feed.Formatting;

/** The name under which some callers reach {@link Formatting}'s builder start. */
public final class TextBuilder {
    public static StringBuilder create(Object start) {
        return Formatting.create(start);
    }

    public static StringBuilder start(Object start) {
        return Formatting.start(start);
    }
}
