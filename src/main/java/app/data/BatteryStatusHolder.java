/*
 * Declares an empty final class with no members at all.
 */
package app.data;

public final class BatteryStatusHolder {
}
