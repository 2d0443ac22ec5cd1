/*
 * Base for native-ad renderers: render inflates the subclass layout, then passes it with the ad
 * data to bindData.
 */
package PriteRel

import app.cluster.AppContextHolder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class NativeAdRenderer{

    val clickViews: List<View> = arrayListOf()

    val impressionViews: List<View> = arrayListOf()

    abstract val layoutId: Int

    abstract fun createContainer(): View

    abstract fun bindData(container: View?, topOnNativeData: AdDisplayInfo?)

    fun render(rootView: ViewGroup, nativeData: AdDisplayInfo) {
        // Given a root, inflate attaches the layout and returns rootView, so bindData gets the
        // root.
        val container =
            LayoutInflater.from(AppContextHolder.appContext!!).inflate(
                layoutId, rootView
            )
        bindData(container, nativeData)
    }

}
