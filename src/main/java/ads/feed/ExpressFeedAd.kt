package ads.feed

import android.view.View

    interface ExpressFeedAd<T> {
        val data: T
        val view : View?
        val platform: AdPlatformConfig?
}
