package app.feed

import ads.feed.AdPlatformConfig
import ads.feed.ExpressFeedAd

/** The platform of a feed ad, as ExpressFeedFragment reads it ([ExpressFeedAd.getPlatform]). */
val ExpressFeedAd<*>.platform: AdPlatformConfig?
    get() = getPlatform()
