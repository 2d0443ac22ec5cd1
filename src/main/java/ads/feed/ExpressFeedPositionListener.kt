/*
 * Single-callback contract receiving an integer ad position together with a non-null ad.
 */
package ads.feed

interface ExpressFeedPositionListener {
    fun onPositionClick(adPosition: Int, expressFeed: ExpressFeedAd<*>)
}
