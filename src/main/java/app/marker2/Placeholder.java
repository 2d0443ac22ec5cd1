/*
 * An empty final class; it defines no state or methods.
 */
package app.marker2;

public final class Placeholder {}
