/*
 * Declares an empty final class with no fields, methods or declared constructors.
 */
package SeltaRa;

public final class Placeholder37 {}
