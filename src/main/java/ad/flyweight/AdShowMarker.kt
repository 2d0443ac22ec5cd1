/*
 * Empty marker interface, carrying no members to implement.
 */
package ad.flyweight

interface AdShowMarker
