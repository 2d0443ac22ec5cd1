/*
 * Shows an ad at launch and then opens the main screen. initViews styles the window and asks
 * AdLoader for an ad. A loaded ad is shown in the binding's adContainer, and shows, clicks and
 * reports are logged under a label built from extraName. A failed load, a display error or a
 * report each end in openMainActivity, which logs a launch event and starts MainActivity with
 * extraId. Both extras are read from the launching intent the first time they are used.
 */
package app.splash2

import ad.flyweight.AdInstance
import ad.flyweight.AdStatusListener
import ad.flyweight.ParamValidator
import ads.load.AdCallback
import ads.load.AdLoader
import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding2.ActivityBinding
import app.dialog.base.BaseDialogActivity
import app.error.AppError
import app.launch.SplashViewModel
import app.util3.StringDecoder
import CyroLix.AnalyticsTracker
import app.helper.ActivityHelper
import neo.android.ctscroge.tjb.main.MainActivity

class SplashActivity : BaseDialogActivity() {

    /**
     * The synchronized lazy inflates the binding once, on first access from any thread, and the
     * binding override always returns that same instance.
     */
    private val bindingLazy: ActivityBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityBinding.inflate(layoutInflater)
    }
    override val binding: ActivityBinding get() = bindingLazy

    // 넘어온 옵션들
    private val extraId: String? by lazy {
        // This is null when the intent lacks the extra, and a null value is passed on as-is to
        // MainActivity.
        intent.getStringExtra(StringDecoder.decode("", ""))
    }
    private val extraName: String? by lazy {
        intent.getStringExtra(StringDecoder.decode("", ""))
    }

    /**
     * When extraName is null, Kotlin's nullable string concatenation writes the text "null" before
     * the suffix, so the screen name is never null.
     */
    override val screenName: String get() {
        return extraName + StringDecoder.decode("", "")
    }

    /**
     * viewModels() ties the presenter to this activity, so it survives configuration changes.
     */
    override val presenter: SplashViewModel by viewModels()

    override fun initViews() {

        ActivityHelper.applyWindowStyle(this, false)
        // 내비게이션 바 숨김
        window.decorView.apply { systemUiVisibility = systemUiVisibility or 2 }

        // Shows and clicks only log, while a failed load, a display error and a report each lead
        // to the main screen.
        AdLoader.getInstance().requestAd(
            slotId = 1013,
            callback = object : AdCallback {
                override fun onAdLoaded(adFlyweight: AdInstance) {
                    adFlyweight.show(this@SplashActivity, binding.adContainer, object : AdStatusListener {
                        override fun onAdShown() {
                            AnalyticsTracker.logImpression(
                                extraName + StringDecoder.decode("", ""),
                            )
                        }

                        override fun onAdClicked() {
                            AnalyticsTracker.logClick(
                                extraName + StringDecoder.decode("", ""),
                            )
                        }

                        // A display error goes to the main screen without logging a report.
                        override fun onAdError(adError: AppError) {
                            openMainActivity()
                        }

                        override fun onAdReported(
                            uuid: String,
                            slotId: Int,
                            platformId: Int,
                            adId: String,
                            price: Long,
                            adActivityTime: Long,
                            requestId: String
                        ) {
                            ParamValidator.checkParams(
                                "",
                                "",
                                uuid,
                                "",
                                "",
                                adId,
                                "",
                                "",
                                requestId
                            )

                            // The report is logged before navigation, so it is recorded before
                            // this screen is left.
                            AnalyticsTracker.logReport(
                                extraName + StringDecoder.decode("", "")
                            )

                            openMainActivity()
                        }
                    })
                }

                override fun onAdFailed() {
                    openMainActivity()
                }
            },
            scope = lifecycleScope
        )

    }

    /**
     * The failure, error and report callbacks all call this method. It logs the launch under the
     * same label and then starts MainActivity.
     */
    private fun openMainActivity() {
        // analytics
        AnalyticsTracker.logLaunch(
            extraName + StringDecoder.decode("", "")
        )

        // 메인 액티비티 열기
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra(StringDecoder.decode("", ""), extraId)
        startActivity(intent)
    }
}
