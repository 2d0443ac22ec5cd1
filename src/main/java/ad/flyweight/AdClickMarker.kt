/*
 * Empty marker interface that declares no members for implementers.
 */
package ad.flyweight

interface AdClickMarker
