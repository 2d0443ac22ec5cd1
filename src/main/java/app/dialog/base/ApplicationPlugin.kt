/*
 * Contract for plugging into an Application: initialize and start it, and build an AppComponent
 * from a Context.
 */
package app.dialog.base

import android.app.Application
import android.content.Context
import imageloader.AppComponent

interface ApplicationPlugin {
    fun initialize(application: Application)

    fun createComponent(context: Context): AppComponent

    fun start(application: Application)

}
