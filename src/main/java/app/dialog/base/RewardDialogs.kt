/*
 * Picks which reward, cash, task or progress dialog to build or show, choosing by comparing the
 * channel string, or the accountId value, against decoded constants, and overlays short-lived
 * banner or tip views on an activity's decor view. The factory methods return
 * BaseBindingDialogFragment or BaseRewardFragment instances that callers show themselves, while
 * showAdInFragment and openRewardScreen display their choice directly. Every branch reads channel
 * again, and channel decodes its value on each read. The two overlay methods wait one second on
 * the main dispatcher, then add views straight into the window's root FrameLayout.
 */
package app.dialog.base

import databinding.BannerBinding
import databinding.TipBinding
import databinding.ToastBinding

import app.ads3.BaseRewardFragment
import app.ads3.RewardDialogFragment as CoinRewardDialog
import app.ads3.CoinRewardDialog2
import app.ads3.RewardAdDialog as CoinTaskDialogFragment
import app.ads3.RewardDialogFragment2

import app.calvator.dialog.BoostProgressDialog
import app.calvator.dialog.ControllerDialogFragment
import app.calvator.dialog.ProgressDialogFragment
import app.calvator.dialog.TransparentProgressDialog

import app.reward.CashDialog
import app.reward.CashWaitDialog
import app.reward.CoinWithdrawDialog
import app.reward.RewardAdDialog2
import app.reward.RewardDialogFragment
import app.reward.RewardTimerFragment

import app.splash.RewardAdDialogFragment as SimpleRewardDialog

import app.splash.AdSplashDialog
import app.splash.CountdownDialog
import app.splash.RewardAdActivity
import app.reward.RewardAdDialog
import app.splash.RewardDialog
import app.splash.RewardDialog2

import app.util2.setGoneIfPresent
import app.util3.StringDecoder

import analytics.AnalyticsSink
import env.probe.AppPreferences
import ads.load.AdLoader

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object RewardDialogs {

/**
 * Each read flushes AnalyticsSink before returning the stored id from AppPreferences, so calling
 * getUserId also triggers a flush. The JvmName keeps this getter from clashing with the explicit
 * getUserId function below.
 */
@get:JvmName("userIdValue")
val userId: String?
get() {
    AnalyticsSink.getInstance().flush()
    return AppPreferences.getUserId()
}

/**
 * Three channel values request ads through AdLoader and then show createDialog's fragment from a
 * coroutine; any other non-null channel, or a null one, shows the dialog at once.
 */
fun showAdInFragment(fragmentManager: FragmentManager, activity: FragmentActivity, adView: ViewGroup) {
    if (channel != null) {
        when (channel) {
            StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "") -> {}
            else -> {
                createDialog().show(fragmentManager, StringDecoder.decode("", ""))
                return
            }
        }
        // Both ad requests are issued before the dialog coroutine is launched.
        AdLoader.getInstance().showAd(2001)
        AdLoader.getInstance().showAd(1022)
        // Launching in lifecycleScope ties the show call to the activity, so it is cancelled if
        // that lifecycle is destroyed first.
        activity.lifecycleScope.launch { createDialog().show(fragmentManager, StringDecoder.decode("", "")) }
        return
    }
    createDialog().show(fragmentManager, StringDecoder.decode("", ""))
}

/**
 * The first matching branch wins, so if two decoded values were equal the earlier type is
 * returned; an unmatched or null channel falls back to RewardAdDialog.create(false), the same
 * result as the first branch.
 */
fun createDialog(): BaseBindingDialogFragment<*> {
    if (channel != null) {
        when (channel) {
            StringDecoder.decode("", "") -> return RewardAdDialog.Companion.create(false)
            StringDecoder.decode("", "") -> return RewardDialog()
            StringDecoder.decode("", "") -> return AdSplashDialog()
            StringDecoder.decode("", "") -> return RewardDialog2()
        }
    }
    return RewardAdDialog.Companion.create(false)
}

/**
 * novice is passed unchanged to whichever fragment the accountId comparison selects.
 */
fun createTaskDialog(taskPosition: String, novice: Boolean = false): BaseRewardFragment<*> {
    return if (accountId == StringDecoder.decode("", "")) {
        CoinRewardDialog2.Companion.newInstance(taskPosition, novice)
    } else {
        RewardDialogFragment2.Companion.newInstance(taskPosition, novice)
    }
}

fun createSimpleDialog(): BaseBindingDialogFragment<*> {
    return SimpleRewardDialog()
}

/**
 * Anything other than the one matching channel, including null, yields RewardAdDialog2.
 */
fun createDefaultDialog(): BaseBindingDialogFragment<*> {
    return if (channel == StringDecoder.decode("", "")) {
        RewardTimerFragment()
    } else {
        RewardAdDialog2()
    }
}

/**
 * coinNum and taskPosition, which may be null, are forwarded unchanged to either fragment.
 */
fun createCoinTask(coinNum: Int, taskPosition: String? = null): BaseRewardFragment<*> {
    return if (accountId == StringDecoder.decode("", "")) {
        CoinRewardDialog.Companion.newInstance(coinNum, taskPosition)
    } else {
        CoinTaskDialogFragment.Companion.newInstance(coinNum, taskPosition)
    }
}

/**
 * cashNum only reaches CashWaitDialog; the CashDialog branch ignores it.
 */
fun createCashDialog(cashNum: String?): BaseBindingDialogFragment<*> {
    return if (channel == StringDecoder.decode("", "")) {
        CashDialog()
    } else {
        CashWaitDialog.Companion.newInstance(cashNum)
    }
}

/**
 * isNovice only reaches CoinWithdrawDialog; RewardDialogFragment is built without it.
 */
fun createNoviceDialog(isNovice: Boolean = false): BaseBindingDialogFragment<*> {
    return if (channel == StringDecoder.decode("", "")) {
        CoinWithdrawDialog.newInstance(isNovice)
    } else {
        RewardDialogFragment()
    }
}

/**
 * There is no backing field, so every use of channel calls StringDecoder again, and a when that
 * reads channel decodes it once more. The JvmName avoids a clash with getChannel below.
 */
@get:JvmName("channelValue")
val channel: String?
get() = StringDecoder.decode("", "")

/**
 * Unlike createDialog, the fallback here calls RewardAdDialog.create(true), and two channel values
 * open RewardAdActivity instead of a dialog.
 */
fun openRewardScreen(activity: FragmentActivity) {
    if (channel != null) {
        when (channel) {
            StringDecoder.decode("", "") -> {
                RewardAdDialog.Companion.create(true).show(activity.getSupportFragmentManager(), StringDecoder.decode("", ""))
                return
            }
            StringDecoder.decode("", ""), StringDecoder.decode("", "") -> {
                activity.startActivity(Intent(activity, RewardAdActivity::class.java))
                return
            }
            StringDecoder.decode("", "") -> {
                CountdownDialog().show(activity.getSupportFragmentManager(), StringDecoder.decode("", ""))
                return
            }
        }
    }
    RewardAdDialog.Companion.create(true).show(activity.getSupportFragmentManager(), StringDecoder.decode("", ""))
    return
}

/**
 * An unmatched or null channel gives ProgressDialogFragment, the same type as the first branch.
 */
fun createFragment(): BaseBindingDialogFragment<*> {
    if (channel != null) {
        when (channel) {
            StringDecoder.decode("", "") -> return ProgressDialogFragment()
            StringDecoder.decode("", "") -> return TransparentProgressDialog()
            StringDecoder.decode("", "") -> return BoostProgressDialog()
            StringDecoder.decode("", "") -> return ControllerDialogFragment()
        }
    }
    return ProgressDialogFragment()
}

/**
 * scale is a dp amount. Adding 0.5 before truncating rounds to the nearest pixel: 10 at density
 * 2.75 gives 27.5 + 0.5 = 28.0, so 28.
 */
fun dpToPx(context: Context, scale: Float): Int {
    return (scale * context.getResources().getDisplayMetrics().density + 0.5f).toInt()
}

fun showDelayedBanner(activity: Activity) {
    // The work runs on the main dispatcher because it creates and attaches views.
    GlobalScope.launch(Dispatchers.Main) {
        delay(1000L)
        val window = activity.getWindow()
        val rootView = window.getDecorView()
        // Views are added directly to the decor view, so anything other than a FrameLayout ends
        // the coroutine without showing anything.
        if (rootView !is FrameLayout) return@launch
        val openHelperByte = StringDecoder.decode("", "")
        // A null channel also differs from the decoded value and takes the banner path.
        if (channel != openHelperByte) {
            val binding = BannerBinding.inflate(LayoutInflater.from(activity))
            val rootView1 = binding.getRoot()
            val width = activity.getResources().getDimension(R.dimen.bannerWidth).toInt()
            val height = activity.getResources().getDimension(R.dimen.bannerHeight).toInt()
            val params1 = FrameLayout.LayoutParams(width, height)
            params1.gravity = Gravity.CENTER_HORIZONTAL
            params1.topMargin = activity.getResources().getDimension(R.dimen.bannerTopMargin).toInt()
            rootView1.setLayoutParams(params1)
            // Start above the top edge and slide down into place
            binding.bannerView.setTranslationY(-activity.getResources().getDimension(R.dimen.bannerHeight))
            // Adding to the decor view draws the banner on top of the activity content.
            rootView.addView(binding.getRoot())
            // The banner slides to its laid-out position over 700 ms and is not removed
            // afterwards.
            ViewCompat.animate(binding.bannerView)
                .translationY(0f)
                .setDuration(700L)
                .start()
            return@launch
        }
        // Any Throwable from inflating, attaching or the wait is swallowed, and the coroutine just
        // ends.
        try {
            val popupView = TipBinding.inflate(LayoutInflater.from(activity))
            val root = popupView.getRoot()
            val width = activity.getResources().getDimension(R.dimen.popupWidth).toInt()
            val height = activity.getResources().getDimension(R.dimen.popupHeight).toInt()
            val params = FrameLayout.LayoutParams(width, height)
            params.gravity = Gravity.CENTER_HORIZONTAL
            val topMargin = activity.getResources().getDimension(R.dimen.popupTopMargin).toInt()
            params.topMargin = topMargin
            root.setLayoutParams(params)
            val finalParent = rootView
            finalParent.addView(popupView.getRoot())
            // The tip stays visible for three seconds before its root is passed to
            // setGoneIfPresent.
            delay(3000L)
            val tipRootView = popupView.getRoot()
            setGoneIfPresent(tipRootView)
        } catch (e: Throwable) {
        }
    }
}

/**
 * Follows showDelayedBanner's shape but branches on accountId. The non-matching branch builds its
 * TextView in code and sizes it with dpToPx.
 */
fun showDelayedTip(activity: Activity) {
    GlobalScope.launch(Dispatchers.Main) {
        delay(1000L)
        val window = activity.getWindow()
        val rootView = window.getDecorView()
        if (rootView !is FrameLayout) return@launch
        val openHelperByte = StringDecoder.decode("", "")
        if (accountId != openHelperByte) {
            val textView = TextView(activity)
            val margin = dpToPx(activity, 10f)
            val pad = dpToPx(activity, 10f)
            // The tip box is 246 by 67 dp, set 100 dp below the top edge, with 10 dp padding on
            // every side.
            val params2 = FrameLayout.LayoutParams(
                dpToPx(activity, 246f),
                dpToPx(activity, 67f)
            )
            params2.gravity = Gravity.CENTER_HORIZONTAL
            params2.topMargin = dpToPx(activity, 100f)
            textView.setPadding(pad, pad, pad, pad)
            textView.setLayoutParams(params2)
            // -0x1 is the ARGB value 0xFFFFFFFF, which is opaque white.
            textView.setTextColor(-0x1)
            textView.setGravity(Gravity.CENTER)
            textView.setText(StringDecoder.decode("", ""))
            textView.setTextSize(16f)
            // The toast icon sits in the left compound slot, with the 10 dp margin between icon
            // and text.
            textView.setCompoundDrawablePadding(margin)
            val toastIconRes = R.drawable.toastIcon
            textView.setCompoundDrawablesWithIntrinsicBounds(
                toastIconRes, 0, 0, 0
            )
            val toastBg = R.drawable.toastBackground
            textView.setBackgroundResource(toastBg)
            textView.setVisibility(View.VISIBLE)
            // This view is never hidden or removed later in the method.
            rootView.addView(textView)
            return@launch
        }
        try {
            // Uses the same popup dimensions as the TipBinding branch of showDelayedBanner, and
            // the same three-second display.
            val popupView = ToastBinding.inflate(LayoutInflater.from(activity))
            val root = popupView.getRoot()
            val width = activity.getResources().getDimension(R.dimen.popupWidth).toInt()
            val height = activity.getResources().getDimension(R.dimen.popupHeight).toInt()
            val params = FrameLayout.LayoutParams(width, height)
            params.gravity = Gravity.CENTER_HORIZONTAL
            val topMargin = activity.getResources().getDimension(R.dimen.popupTopMargin).toInt()
            params.topMargin = topMargin
            root.setLayoutParams(params)
            val finalParent = rootView
            finalParent.addView(popupView.getRoot())
            delay(3000L)
            val toastRootView = popupView.getRoot()
            setGoneIfPresent(toastRootView)
        } catch (e: Throwable) {
        }
    }
}

/**
 * These functions provide the getter names that the JvmName annotations keep free.
 */
fun getUserId() = userId
fun getAccountId() = accountId
fun getChannel() = channel
}
