/*
 * Declares an empty final class with no fields, methods or declared constructors.
 */
package app.util;

public final class Placeholder79 {}
