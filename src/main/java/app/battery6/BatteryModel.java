/*
 * Declares an empty final class with no fields or methods.
 */
package app.battery6;

public final class BatteryModel {
}
