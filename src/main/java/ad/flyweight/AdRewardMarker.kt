/*
 * Empty marker interface; it asks implementers for no methods.
 */
package ad.flyweight

interface AdRewardMarker
