/*
 * An empty final class; it declares no fields or methods.
 */
package app.status;

public final class TemperatureField {
}
