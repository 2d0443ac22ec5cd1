package ads.feed

/** A feed item of any platform: its SDK data object, its view and its platform info. */
interface FeedAd : ExpressFeedAd<Any?>
