/*
 * An empty final class; it has no fields or methods.
 */
package app.util4;

public final class VoltageTextView {
}
