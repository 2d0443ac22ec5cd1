/*
 * Implements ActivityConfigurer so that configuring an activity requests an ad tied to the
 * dialog's lifecycle scope, and hands the loaded ad to AdShowNoOpCallback for the wallet screen.
 */
package app.reward

import ads.load.AdLoader
import app.dialog.base.ActivityConfigurer
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

/** ダイアログのライフサイクルスコープで広告を読み込み、[WalletActivity] に表示する。 */
class WalletActivityAdLauncher(
    private val animatedDialog: AnimatedDialog,
    private val walletActivity: WalletActivity,
) : ActivityConfigurer {
    override fun configure(activity: FragmentActivity) {
        // 広告枠 1020 を読み込む（途中の 2 つの引数は既定値のまま）
        AdLoader.lazyInstance.requestAd(
            1020,
            callback = AdShowNoOpCallback(walletActivity),
            scope = animatedDialog.lifecycleScope,
        )
    }
}
