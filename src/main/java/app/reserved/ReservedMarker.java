/*
 * Empty final class; it has no members and no behaviour.
 */
package app.reserved;

public final class ReservedMarker {}
