package drawer

import java.lang.ref.WeakReference

/**
 * Keeps the screens that listen for drawer picks, weakly, so a closed screen is not held;
 * a resumed screen prompts it to drop the ones that are gone.
 */
class DrawerManager private constructor() {

    private val listeners = mutableListOf<WeakReference<DrawerItemListener>>()

    fun register(listener: DrawerItemListener) {
        listeners.removeAll { it.get() == null || it.get() === listener }
        listeners.add(WeakReference(listener))
    }

    fun notifyResumed() {
        listeners.removeAll { it.get() == null }
    }

    companion object {
        @get:JvmName("instanceValue")
        private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DrawerManager() }

        @JvmStatic
        fun getInstance(): DrawerManager = instance
    }
}
