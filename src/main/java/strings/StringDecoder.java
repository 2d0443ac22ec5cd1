package strings;

/** Java files of this package name the hidden-text calls here; they go to {@link app.util3.StringDecoder}. */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String text, String key) {
        return app.util3.StringDecoder.decode(text, key);
    }
}
