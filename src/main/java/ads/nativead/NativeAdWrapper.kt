/*
 * Base for native ad wrappers: it holds the ad data and leaves drawing to renderView.
 */
package ads.nativead

import android.app.Activity
import android.view.View
import com.qq.e.ads.nativ.NativeUnifiedADData

/**
 * 统一的广告包装类
 * 负责渲染
 */
abstract class NativeAdWrapper(val adData: NativeUnifiedADData) {

    abstract fun renderView(activity: Activity): View

}
