/*
 * Declares an empty final class with no fields or methods.
 */
package app.splash2;

public final class LegacyBatteryStub {
}
