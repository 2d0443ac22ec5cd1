/*
 * Wraps one Baidu content item as a feed ad with no view or platform config, exposing the raw item
 * through getData.
 */
package app.cpu

import ads.feed.AdPlatformConfig
import ads.feed.FeedAd as ExpressFeedAd
import android.view.View
import com.baidu.mobads.sdk.api.IBasicCPUData

class CpuFeedItem(val cpuData: IBasicCPUData) : ExpressFeedAd {
    override fun getView(): View? {
        return null
    }

    override fun getPlatform(): AdPlatformConfig? {
        return null
    }

    override fun getData(): Any {
        return cpuData
    }
}
