/*
 * Declares an empty final class with no fields or methods.
 */
package app.status;

public final class BatteryLevelField {
}
