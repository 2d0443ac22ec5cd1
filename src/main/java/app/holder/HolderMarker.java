/*
 * Declares an empty final class holding no members or behaviour.
 */
package app.holder;

public final class HolderMarker {}
