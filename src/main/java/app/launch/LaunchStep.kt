/*
 * A closed set of singleton launch stages, so when checks can be exhaustive.
 */
package app.launch

sealed class LaunchStep {
    object Initial : LaunchStep()
    object Progress : LaunchStep()
    object Finished : LaunchStep()
    object Cancelled : LaunchStep()
    object Failed : LaunchStep()
}
