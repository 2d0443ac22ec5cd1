package ad.flyweight

import android.app.Activity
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

    fun destroy()

    fun getAdType(): Int

    fun preload()

    fun getTimestamp(): Long


}
