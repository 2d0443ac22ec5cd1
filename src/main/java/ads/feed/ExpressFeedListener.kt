package ads.feed

interface ExpressFeedListener {
    // 广告 显示
    fun onAdShow(expressFeed: ExpressFeedAd<*>?)

    // 广告 点击。
    fun onAdClick(expressFeed: ExpressFeedAd<*>?)
}
