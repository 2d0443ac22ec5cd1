/*
 * Declares an empty final class with no members at all.
 */
package app.status;

public final class VoltageField {
}
