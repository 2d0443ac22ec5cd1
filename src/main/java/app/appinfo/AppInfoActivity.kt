/*
 * Shows an about screen for the app: the icon, label and version come from AppInfoViewModel's
 * state flows, and two list items plus the privacy text open pages in WebViewActivity. The base
 * dialog activity gets this screen's binding and view model through the binding and presenter
 * overrides. initViews does all the wiring. The activity itself is the click listener for the two
 * items, and its onClick tells them apart. The icon's tap counter, clickCount, gates a dialog that
 * shows channel, install time and ad-config text and can copy that text to the clipboard.
 */
package app.appinfo

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Color
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import analytics.AnalyticsSink
import app.channel.AppChannel
import app.dialog.base.AppResources
import app.dialog.base.BaseDialogActivity
import app.util3.StringDecoder
import app.webpage.WebViewActivity
import databinding.AppInfoBinding
import CalsaBex.AdErrorLogger
import kvstore.KeyValueStore
import app.util2.ToastUtil
import app.helper.ActivityHelper

class AppInfoActivity : BaseDialogActivity(), View.OnClickListener {

    /**
     * The binding is inflated on first access under a lock, and the same instance is returned
     * afterwards, so binding and viewBinding always refer to one object.
     */
    private val viewBinding: AppInfoBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        AppInfoBinding.inflate(layoutInflater)
    }
    override val binding: AppInfoBinding get() = viewBinding

    private val viewModel: AppInfoViewModel by viewModels<AppInfoViewModel>()
    override val presenter: AppInfoViewModel get() = viewModel

    override val screenName: String get() = StringDecoder.decode("", "")


    override fun initViews() {
        // The status bar is set to white. The toolbar's top margin is then set to the status bar
        // height so the toolbar sits below the status bar.
        ActivityHelper.setStatusBar(this, Color.WHITE, true)
        (viewBinding.toolbar.layoutParams as ConstraintLayout.LayoutParams).setMargins(0, ActivityHelper.getStatusBarHeight(this), 0, 0)
        viewBinding.toolbar.setup()
        // Each flow is read once through .value. A later change to a flow does not update these
        // views.
        viewBinding.icon.setImageDrawable(viewModel.iconFlow.value)
        viewBinding.appName.text = viewModel.labelFlow.value
        viewBinding.version.text = getString(AppResources.Ids.versionFormat, viewModel.versionNameFlow.value)
        viewBinding.privacyText.text = StringDecoder.decode("", "") + getString(AppResources.Ids.copyrightSuffix)
        viewBinding.firstItem.setOnClickListener(this)
        viewBinding.secondItem.setOnClickListener(this)
        viewBinding.privacyText.setOnClickListener {
            val url = StringDecoder.decode("", "")
            WebViewActivity.Launcher.open(this, url)
        }
        // Tapping the icon repeatedly reveals build details that can be copied.
        viewBinding.icon.setOnClickListener {
            // With clickCount starting at 0, taps one to eight raise it to 8. The ninth tap sees 8
            // > 7, resets it to 0 and shows the dialog, so the next dialog needs nine more taps.
            if (clickCount > 7) {
                clickCount = 0
                val info = StringDecoder.decode(
                    "",
                    ""
                ) + AppChannel.Info.channel() + StringDecoder.decode(
                    "",
                    ""
                ) + AnalyticsSink.get()
                    .preferences().getInstallTime() + StringDecoder.decode(
                    "",
                    ""
                ) + AnalyticsSink.get().adConfig().describe()
                AlertDialog.Builder(this)
                    .setMessage(info)
                    .setNegativeButton(StringDecoder.decode("", "")) { _, _ ->
                        val cm = getSystemService(
                            StringDecoder.decode(
                                "",
                                ""
                            )
                        ) as ClipboardManager
                        // The clip label is null, and the clip holds the same info text the dialog
                        // displays.
                        cm.setPrimaryClip(ClipData.newPlainText(null, info))
                        AdErrorLogger.log(
                            "",
                            "",
                            ToastUtil
                        )
                    }
                    .create()
                    .show()
                // False is written to this key every time the dialog is shown, whether or not the
                // copy button is pressed.
                KeyValueStore.get().putBoolean(StringDecoder.decode("", ""), false)
            } else {
                clickCount += 1
            }
        }
    }

    /**
     * A null view matches neither branch, so nothing happens.
     */
    override fun onClick(view: View?) {
        if (view == viewBinding.firstItem) {
            WebViewActivity.Launcher.open(this, getString(AppResources.Ids.privacyTitle))
        } else if (view == viewBinding.secondItem) {
            WebViewActivity.Launcher.open(this, getString(AppResources.Ids.termsTitle))
        }
    }

    /**
     * The counter lives only as long as this activity instance, so a recreated activity starts
     * again from 0.
     */
    var clickCount = 0

    /**
     * Builds the same channel, install-time and ad-config text as the icon dialog and writes it to
     * the debug log instead of showing it.
     */
    fun logDeviceInfo() {
        val deviceInfo = StringDecoder.decode("", "") + AppChannel.Info.channel() + StringDecoder.decode("", "") + AnalyticsSink.get()
            .preferences().getInstallTime() + StringDecoder.decode("", "") + AnalyticsSink.get().adConfig().describe()
        Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + deviceInfo)
    }
}
