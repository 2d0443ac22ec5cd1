/*
 * Generic contract exposing a typed payload, an optional view and an optional platform config.
 */
package ads.feed

import android.view.View

    interface ExpressFeedAd<T> {
        fun getData(): T
        fun getView(): View?
        fun getPlatform(): AdPlatformConfig?
}
