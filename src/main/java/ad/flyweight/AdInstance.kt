package ad.flyweight

import android.app.Activity
import android.content.ContextWrapper
import android.view.ViewGroup

/**
 * Unified advertisement instance interface
 */
interface AdInstance  {

    /**
     * Advertisement display method
     * @param activity Activity context
     * @param parentView Ad container
     */
    fun show2(activity: Activity, parentView: ViewGroup, flyweightShowCallback: AdEventListener?)

    /** Same as [show2]; the form most callers use. */
    fun show(activity: Activity, parentView: ViewGroup, flyweightShowCallback: AdEventListener?) =
        show2(activity, parentView, flyweightShowCallback)

    /** Same as [show2]. */
    fun showAd(activity: Activity, parentView: ViewGroup, flyweightShowCallback: AdEventListener?) =
        show2(activity, parentView, flyweightShowCallback)

    /** Shows the ad inside [container], in the Activity that holds the container. */
    fun showBannerSmallAd(container: ViewGroup) {
        var context = container.context
        while (context !is Activity && context is ContextWrapper) context = context.baseContext
        if (context is Activity) show2(context, container, null)
    }

    fun destroy()

    fun getAdType(): Int

    fun preload()

    fun getTimestamp(): Long


}
