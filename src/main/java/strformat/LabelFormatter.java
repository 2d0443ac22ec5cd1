package strformat;

import ads.feed.Formatting;

/** The name under which RaltaVan/AdModel reaches {@link Formatting#labelWithNumber}. */
public final class LabelFormatter {
    public static String labelWithNumber(String text, String key, StringBuilder builder, int value) {
        return Formatting.labelWithNumber(text, key, builder, value);
    }
}
