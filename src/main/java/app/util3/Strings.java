package app.util3;

/** Java files name the hidden-text calls Strings.select; they go to {@link StringDecoder}. */
public final class Strings {
    private Strings() {
    }

    public static String select(String text, String key) {
        return StringDecoder.select(text, key);
    }
}
