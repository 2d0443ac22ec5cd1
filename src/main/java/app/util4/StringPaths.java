/*
 * Joins a base string with an okio Path's string form, adding no separator.
 */
package app.util4;

import okio.Path;

public final class StringPaths {
    public static String concatPath(String base, Path path) {
        return new StringBuilder(base).append(path).toString();
    }
}
