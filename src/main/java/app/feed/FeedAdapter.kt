/*
 * Binds FeedItem rows into an ad container: type 1003 rows attach the item's ready-made view, and
 * every other type is rendered through a new CpuAdView fed with the item's IBasicCPUData. All
 * three registered types share one layout, so the split happens only in convert. Both paths empty
 * the container before adding, because a reused holder still holds the previous row's children.
 */
package app.feed

import adapter.BaseItemAdapter
import adapter.ItemViewHolder
import ads.baidu.CpuAdView
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.dialog.base.AppResources
import com.baidu.mobads.sdk.api.IBasicCPUData

class FeedAdapter : BaseItemAdapter<FeedItem, ItemViewHolder>(null) {

    //注册各条目类型对应的布局
    init {
        addItemType(1001, AppResources.Layout.FEED_ITEM_LAYOUT)
        addItemType(1002, AppResources.Layout.FEED_ITEM_LAYOUT)
        addItemType(1003, AppResources.Layout.FEED_ITEM_LAYOUT)
    }

    override fun convert(helper: ItemViewHolder?, item: FeedItem?) {
        // A null item is skipped, which leaves whatever the holder showed before.
        item ?: return
        when (item.feedItemType) {
            1003 -> {
                showAdView(helper, item)
            }
            else -> {//其他类型统一渲染为BasicCpu类型
                renderBasicCpuAd(helper, item)
            }
        }
    }

    fun showAdView(helper: ItemViewHolder?, item: FeedItem) {
        helper ?: return
        val widgetFeedAdContainer: ViewGroup = helper.getView(AppResources.Id.AD_CONTAINER) as ViewGroup
        widgetFeedAdContainer.removeAllViews()
        val adData = item.realFeedData
        adData?.let {
            widgetFeedAdContainer.addView(adData.getView())
        }
    }

    /**
     * 渲染信息流广告卡片
     */
    fun renderBasicCpuAd(helper: ItemViewHolder?, item: FeedItem) {
        helper ?: return
        // This cast throws if realFeedData is null or its data is not IBasicCPUData.
        val adData = item.realFeedData?.getData() as IBasicCPUData
        val widgetFeedAdContainer: RelativeLayout = helper.getView(AppResources.Id.AD_CONTAINER) as RelativeLayout
        if (widgetFeedAdContainer.childCount > 0) {
            widgetFeedAdContainer.removeAllViews()
        }
        val adView = CpuAdView(context)
        if (adView.parent != null) {
            (adView.parent as ViewGroup).removeView(adView)
        }
        adView.bindData(adData)
        widgetFeedAdContainer.addView(adView)
        // The impression is reported after the view is attached, and again on every rebind of this
        // row.
        adData.onImpression(widgetFeedAdContainer)
        widgetFeedAdContainer.visibility = View.VISIBLE
    }
}
