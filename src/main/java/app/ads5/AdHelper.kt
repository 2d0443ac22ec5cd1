/*
 * Routes ad-slot events to the UI: it shows a delayed splash dialog for one slot, picks a banner
 * or tip dialog by slot, and checks whether an activity is an ad SDK's reward video screen. No
 * state is kept between calls.
 */
package app.ads5

import app.battery4.SplashDialog
import ad.flyweight.ActivityTracker
import app.dialog.base.BaseDialogActivity
import app.dialog.base.RewardDialogs
import app.util3.StringDecoder
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity
import com.kwad.sdk.api.proxy.app.KsRewardVideoActivity

object AdHelper {

    fun showDelayed(activity: Activity?, slotId: Int) {
        // A null activity falls back to the tracker's current activity, and when both are null
        // nothing is scheduled.
        val current = activity ?: ActivityTracker.getLazyInstance().currentActivity
        ?: return
        // Only slot 1022 gets the dialog, and every other slot returns before posting.
        if (slotId != 1022) return
        // Shows the dialog later unless the host is gone or the given activity is already a dialog activity
        Handler(Looper.getMainLooper())
            .postDelayed({
                if (current.isDestroyed || current.isFinishing || activity is BaseDialogActivity) return@postDelayed
                // Any throwable from building or showing the dialog is caught and dropped here.
                try {
                    SplashDialog(current).show()
                } catch (e: Throwable) {
                }
            }, 2500L)
    }

    fun setOrientationForSlot(activity: Activity, slotId: Int) {
        when (slotId) {
            // Slot 0x7D1 gets the delayed banner, and any other slot, unknown ones included, gets
            // the delayed tip.
            0x7D1 -> RewardDialogs.showDelayedBanner(activity)
            else -> RewardDialogs.showDelayedTip(activity)
        }
    }

    fun isRewardVideoActivity(activity: Activity): Boolean {
        if (activity is Stub_Standard_Portrait_Activity) {
            val intent = activity.intent
            if (intent != null) {
                try {
                    // A null or empty extra, or any exception while reading it, counts as no
                    // match.
                    val url = intent.getStringExtra(StringDecoder.decode("", ""))
                    if (!TextUtils.isEmpty(url) && url!!.endsWith(StringDecoder.decode("", ""))) {
                        return true
                    }
                } catch (e: Exception) {
                }
            }
        }
        // Otherwise the result is true only for a KsRewardVideoActivity.
        return activity is KsRewardVideoActivity
    }
}
