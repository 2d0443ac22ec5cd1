/*
 * Empty marker interface with nothing for an implementer to provide.
 */
package ad.flyweight

interface AdLoadMarker
