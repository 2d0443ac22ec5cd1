package neo.android.ctscroge.tjb

import android.app.Application
import app.dialog.base.ApplicationPlugin
import app.util3.AppInitializer

/** The Application the manifest names: runs the app's start-up plugin when the process starts. */
class App : Application() {
    private val plugin: ApplicationPlugin = AppInitializer()

    override fun onCreate() {
        super.onCreate()
        plugin.initialize(this)
        plugin.start(this)
    }
}
