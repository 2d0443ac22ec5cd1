/*
 * Hosts a WebPageFragment in a dialog-style activity. open() puts a URL, a boolean and optional
 * bytes into an intent, and initViews() reads a string, an int type and bytes from the intent to
 * build the fragment. The activity then registers itself as the fragment's WebPageListener, so
 * title changes reach the title bar and a finished page closes the progress dialog. When a boolean
 * extra is true, an ad with id 1020 is requested and shown in the root layout.
 */
package app.webpage

import ad.flyweight.AdInstance

import ads.load.AdCallback
import ads.load.AdLoader

import app.databinding.WebActivityBinding

import app.dialog.base.AppResources
import app.dialog.base.BaseDialogActivity
import app.dialog.base.ResourceViewModel

import app.helper.ActivityHelper

import app.logging.LogManager

import app.logging.DefaultLogTarget

import CalsaBex.AdErrorLogger

import app.util3.StringDecoder

import android.content.Context
import android.content.Intent

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope

class WebViewActivity : BaseDialogActivity(), WebPageListener {

    /**
     * Inflated on first access; the synchronized lazy means concurrent first reads share one
     * binding instance.
     */
    override val binding: WebActivityBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        WebActivityBinding.inflate(layoutInflater)
    }

    override val presenter: ResourceViewModel  by viewModels()

    override val screenName: String get() {
        return StringDecoder.decode("", "")
    }

    override fun initViews() {
        showHintText(StringDecoder.decode("", ""))

        // 标题栏下移状态栏高度
        (binding.titleBar.layoutParams as ConstraintLayout.LayoutParams).setMargins(
            0,
            ActivityHelper.getStatusBarHeight(this),
            0,
            0
        )
        ActivityHelper.setStatusBarColor(this, -1, true)
        binding.titleBar.initView()

        // A missing URL extra falls back to an empty string, so newInstance never receives null.
        val commonExtraUrl = intent.getStringExtra(StringDecoder.decode("", "")) ?: ""

        // The type defaults to 0 when absent, and byteArray stays null if no bytes extra was set.
        val commonType = intent.getIntExtra(StringDecoder.decode("", ""), 0)
        val byteArray = intent.getByteArrayExtra(StringDecoder.decode("", ""))

        fragment = WebPageFragment.newInstance(commonExtraUrl, commonType, byteArray)
        // The listener is attached before the fragment is added, so callbacks from the fragment's
        // lifecycle already reach this activity.
        fragment!!.setWebPageListener(this)

        // commitAllowingStateLoss still performs the add after state has been saved, but the
        // change can be lost on restore.
        supportFragmentManager.beginTransaction()
            .add(AppResources.Id.fragment_container, fragment!!)
            .commitAllowingStateLoss()

        LogManager.log(StringDecoder.decode("", "") + binding.titleBar.background)

        // 按需加载并展示广告
        if (intent.getBooleanExtra(StringDecoder.decode("", ""), false)) {
            // The request runs in lifecycleScope, so it is cancelled when the activity is
            // destroyed; a failed load is ignored.
            AdLoader.instance.requestAd(
                1020,
                callback = object : AdCallback {
                    override fun onAdLoaded(flyweight: AdInstance) {
                        flyweight.show2(this@WebViewActivity, binding.rootLayout, null)
                    }

                    override fun onAdFailed() {
                    }
                },
                scope = lifecycleScope
            )
        }
    }

    fun isFullScreen(): Boolean {
        return false
    }

    override fun onError(e: Exception) {
        // Reports the error to DefaultLogTarget through AdErrorLogger.
        AdErrorLogger.report("", "", DefaultLogTarget)
    }

    override fun onTitleChanged(title: String?) {
        binding.titleBar.setTitleText(title)
    }

    override fun onPageFinished(url: String?) {
        dismissProgressDialog()
    }

    override fun onPageStarted(url: String?) {
    }

    /**
     * If the fragment is still null, the safe call yields null, so the default back handling runs.
     */
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // Fragment 已处理返回时不再交给 Activity
        if (fragment?.isAgentWebReady() == true) return
        super.onBackPressed()
    }

    /**
     * Stays null until initViews creates the fragment; onBackPressed copes with null through a
     * safe call.
     */
    @JvmField
    var fragment: WebPageFragment? = null

    companion object Launcher {

        @JvmStatic
        fun open(context: Context, url: String, needInternal: Boolean = false, bytes: ByteArray? = null) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), url)
            intent.putExtra(StringDecoder.decode("", ""), needInternal)
            intent.putExtra(StringDecoder.decode("", ""), bytes)
            context.startActivity(intent)
        }

    }
}
