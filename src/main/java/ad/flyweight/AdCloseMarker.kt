/*
 * Empty marker interface; implementing it requires no methods at all.
 */
package ad.flyweight

interface AdCloseMarker
