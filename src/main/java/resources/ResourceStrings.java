package resources;

/** Java files name this hidden-text call here; it goes to {@link app.util3.StringDecoder}. */
public final class ResourceStrings {
    private ResourceStrings() {
    }

    public static String format() {
        return app.util3.StringDecoder.format();
    }
}
