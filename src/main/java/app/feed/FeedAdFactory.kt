/*
 * Hides the concrete express loader behind the AdLoader type: createFeedAd builds it from the
 * position list and passes both listeners straight through.
 */
package app.feed

import ads.express.ExpressAdLoader as FeedAdLoader
import ads.feed.AdLoader
import ads.feed.ExpressFeedListener
import ads.feed.ExpressFeedPositionListener

object FeedAdFactory {
    fun createFeedAd(adPositionList: List<Int>, onOtherAdRenderCallback: ExpressFeedPositionListener, onOtherAdEventListener: ExpressFeedListener): AdLoader {
        return FeedAdLoader(adPositionList, onOtherAdRenderCallback, onOtherAdEventListener)
    }
}
