/*
 * Declares PrizeWheelMarker, an empty class with no members or behaviour.
 */
package app.banner.ui

class PrizeWheelMarker
