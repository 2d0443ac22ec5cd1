/*
 * Implements AdInstance with empty lifecycle methods; show2 only passes the container to
 * validateAdContainer.
 */
package ad.flyweight

import ads.baidu.AdContainerUtils
import android.app.Activity
import android.view.ViewGroup

class NoOpAd : AdInstance {
    override fun show2(activity: Activity, parentView: ViewGroup, flyweightShowCallback: AdEventListener?) {
        AdContainerUtils.validateAdContainer("", "", activity, "", "", parentView)
    }
    override fun destroy() {
    }
    /**
     * Zero equals AdType.TYPE_BANNER.
     */
    override fun getAdType(): Int {
        return 0
    }
    override fun preload() {
    }
    /**
     * Always zero, unlike ErrorAdInstance's construction time.
     */
    override fun getTimestamp(): Long {
        return 0
    }
}
