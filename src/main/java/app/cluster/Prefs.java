/*
 * Declares an empty final class that holds no state or behavior.
 */
package app.cluster;

public final class Prefs {
}
