package Kzzz4Kzz77;

/**
 * The hidden-text calls named Kzzz4Kzz77.B695yy0Byyy_2.B0f574ffBff are those of app.util3.StringDecoder
 * (a class rather than a Kotlin typealias, so that the Java bindings reach it too).
 */
public final class B695yy0Byyy_2 {
    private B695yy0Byyy_2() {
    }

    public static String B0f574ffBff(String text, String key) {
        return app.util3.StringDecoder.B0f574ffBff(text, key);
    }
}
