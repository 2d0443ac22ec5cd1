package app.util;

/** Java files name this hidden-text call here; it goes to {@link app.util3.StringDecoder}. */
public final class Memory {
    private Memory() {
    }

    public static String decryptText(String text, String key) {
        return app.util3.StringDecoder.decrypt(text, key);
    }
}
