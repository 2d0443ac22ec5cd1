/*
 * Wraps an optional express ad together with its row type, which getItemType reports to the
 * multi-type adapter; alreadyShow mirrors isAlreadyShow under a separate setter name.
 */
package app.feed

import ads.feed.ExpressFeedAd
import entity.MultiTypeItem

data class FeedItem(var realFeedData: ExpressFeedAd<*>?, val feedItemType: Int, var isAlreadyShow: Boolean = false): MultiTypeItem {
    override fun getItemType(): Int = feedItemType

    /** The fragment's name for [isAlreadyShow]. */
    @set:JvmName("changeAlreadyShow")
    var alreadyShow: Boolean
        get() = isAlreadyShow
        set(value) { isAlreadyShow = value }
}
