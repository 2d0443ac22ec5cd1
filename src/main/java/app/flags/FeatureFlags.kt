/*
 * Holds one process-wide mutable switch that starts off and any caller can set.
 */
package app.flags

object FeatureFlags {
    var enabled: Boolean = false
}
