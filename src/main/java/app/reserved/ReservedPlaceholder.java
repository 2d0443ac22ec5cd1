/*
 * A final class with an empty body and no members.
 */
package app.reserved;

public final class ReservedPlaceholder {}
