package ads.baidu

import android.app.Activity
import android.view.ViewGroup
import kotlin.jvm.internal.Intrinsics
import strings.StringDecoder

object AdContainerUtils {
    /** Checks that the show has an activity and a container; each failure message is decoded from the pair before it. */
    @JvmStatic
    fun validateAdContainer(
        platformName: String?,
        uniquePlacementId: String?,
        activity: Activity?,
        platformAdId: String?,
        adSource: String?,
        parentView: ViewGroup?
    ) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(platformName, uniquePlacementId))
        Intrinsics.checkNotNullParameter(parentView, StringDecoder.decode(platformAdId, adSource))
    }
}
