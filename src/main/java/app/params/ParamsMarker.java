/*
 * Declares an empty final class without fields or methods.
 */
package app.params;

public final class ParamsMarker {}
