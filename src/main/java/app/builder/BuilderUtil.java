/*
 * Appends first and second to builder, copies builder's whole text onto target, and returns a new
 * StringBuilder seeded with seedText, leaving builder holding the appended text.
 */
package app.builder;

public final class BuilderUtil {

    public static StringBuilder appendAndWrap(StringBuilder builder, String first, String second, StringBuffer target, String seedText) {
        builder.append(first);
        builder.append(second);
        target.append(builder.toString());
        return new StringBuilder(seedText);
    }
}
