/*
 * An open, empty subclass of LaunchActivity that adds no members.
 */
package app.splash2

open class SplashBaseActivity : LaunchActivity()
