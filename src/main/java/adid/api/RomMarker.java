/*
 * An empty final class in this package, with no members.
 */
package adid.api;

public final class RomMarker {
}
