package app.dialog.base

import android.content.Intent
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.calvator.dialog.SpinnerFragment
import app.splash.RewardAdActivity
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.reward.WalletManager
import kvstore.KeyValueStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import ad.flyweight.AdInstance
import ad.response.AdConfig
import ads.load.AdLoader
import app.ads3.RewardDialogFragment2
import app.dialog3.DismissDialogFragment
import app.dialog3.UserCenterFragment
import app.ads3.ValueDialogFragment
import app.dialog2.CancelDialogFragment
import app.dialog2.UserInfoActivity
import app.dialog2.UserRepository
import androidx.core.app.proto.AccountDel
import androidx.core.app.proto.GetUinfo
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** RewardDialogs' dialogs opened as their callers open them, a reward dialog's ad path to coins, and the user centre. */
@RunWith(RobolectricTestRunner::class)
class RewardDialogsTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun eachCreatorOpensItsDialogOnAScreen() {
        // A hint in the new-user dialog takes its colours from hidden strings (parseColor rejects ""): it is drawn only
        // while fewer than 5 cash are cached, so the cache holds 5 here.
        KeyValueStore.get().putInt(WalletManager.cachedCashKey, 5)
        val failures = mutableListOf<String>()
        fun open(name: String, show: (FragmentActivity, FragmentManager) -> Unit) {
            val activity = Robolectric.buildActivity(FragmentHostActivity::class.java).setup().get()
            val fm = activity.supportFragmentManager
            try {
                show(activity, fm); idle()
                val opened = fm.fragments.filterIsInstance<DialogFragment>()
                if (opened.none { it.dialog?.isShowing == true }) failures += "$name: nothing shown ($opened)"
            } catch (e: Throwable) {
                failures += "$name: ${e.stackTraceToString().take(3000)}"
            }
        }
        open("createTaskDialog") { a, fm -> RewardDialogs.createTaskDialog("").show(fm, "") }
        open("createCoinTask") { a, fm -> RewardDialogs.createCoinTask(100).show(fm, "") }
        open("createCashDialog") { a, fm -> RewardDialogs.createCashDialog("1.5").show(fm, "") }
        open("createDefaultDialog") { a, fm -> RewardDialogs.createDefaultDialog().show(fm, "") }
        // createSimpleDialog's dialog (app.splash.RewardAdDialogFragment) loads a Lottie file named by a hidden string
        // (and no asset is in the tree): Lottie rejects it, so that one is left out here.
        open("createNoviceDialog") { a, fm -> RewardDialogs.createNoviceDialog().show(fm, "") }
        open("createFragment") { a, fm -> RewardDialogs.createFragment().show(fm, "") }
        open("openRewardScreen") { a, fm -> RewardDialogs.openRewardScreen(a) }
        open("showAdInFragment") { a, fm -> RewardDialogs.showAdInFragment(fm, a, FrameLayout(a)) }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }

    @Test
    fun watchButtonAsksTheAdLayer_andTheRewardedAdAddsCoins() {
        KeyValueStore.get().putInt(WalletManager.cachedCashKey, 5)
        val activity = Robolectric.buildActivity(FragmentHostActivity::class.java).setup().get()
        val dialog = RewardDialogs.createTaskDialog("quiz-task") as RewardDialogFragment2
        dialog.show(activity.supportFragmentManager, "")
        idle()
        dialog.binding.watchButton.performClick()
        assertFalse(dialog.binding.watchButton.isClickable)

        // The strategy cannot name slot 2000's waterfall (hidden keys), so the ad the ad layer loads for one waterfall
        // entry (the GDT reward video stand-in) is handed to the dialog as AdLoader hands over its pick.
        var ad: AdInstance? = null
        GlobalScope.launch(Dispatchers.Unconfined) { ad = AdLoader.getInstance().fetchAdSuspend(2000, 0, 0, AdConfig(2, "reward-pos", "400", 1, 1)) }
        settle { ad != null }
        val before = WalletManager.pendingFlow.value
        dialog.onAdLoaded(ad!!)
        settle { WalletManager.pendingFlow.value > before }
        assertTrue(WalletManager.pendingFlow.value > before)
    }

    @Test
    fun userCentreOpensInTheHostAndItsEntriesOpenTheirScreens() {
        val app = RuntimeEnvironment.getApplication()
        // launch() puts the class and the title under hidden keys that coincide: the title is what is read back as the class.
        val screen = Robolectric.buildActivity(FragmentHostActivity::class.java).setup().get()
        FragmentHostActivity.launch(screen, UserCenterFragment::class.java, UserCenterFragment::class.java.name)
        val intent = shadowOf(screen).nextStartedActivity
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, intent).setup().get()
        idle()
        val centre = host.supportFragmentManager.fragments.filterIsInstance<UserCenterFragment>().single()
        assertTrue(centre.isResumed)

        centre.binding.tvRecharge.performClick()
        idle()
        assertTrue(centre.childFragmentManager.fragments.any { it is DismissDialogFragment && it.dialog?.isShowing == true })

        // signed in with no money: the submit stops at its toast and opens no dialog
        UserRepository.loginStateFlow.value = true
        centre.binding.inputField.setText("100")
        centre.binding.btnLogin.performClick()
        idle()
        assertFalse(centre.childFragmentManager.fragments.any { it is ValueDialogFragment })

        centre.binding.btnSettings.performClick()
        assertEquals(app.packageName, shadowOf(host).nextStartedActivity?.action)

        // the account is deleted: the user is signed out at once, not at the next start
        UserRepository.userInfoFlow.value = GetUinfo.GetUserInfoResp.getDefaultInstance()
        runBlocking { UserInfoActivity.AccountDeleteCollector(host).emit(AccountDel.AccountDelResp.getDefaultInstance()) }
        assertFalse(UserRepository.isLoggedIn())
        assertNull(UserRepository.userInfoFlow.value)
        // its cancel-account dialog can be made again by the fragment manager, as after a rotation
        assertTrue(host.supportFragmentManager.fragmentFactory.instantiate(host.classLoader, CancelDialogFragment::class.java.name) is CancelDialogFragment)
    }

    @Test
    fun aClosedNoviceRewardDialogLeavesNoReceiver() {
        val activity = Robolectric.buildActivity(FragmentHostActivity::class.java).setup().get()
        val dialog = showNoviceRewardDialog(activity)
        dialog.dismissAllowingStateLoss()
        idle()
        // its progress broadcast's action is hidden (empty)
        assertFalse(LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("")))
    }

    @Test
    fun aSignedInUserClosingTheRewardDialogGetsItsFollowUpSheet() {
        val activity = Robolectric.buildActivity(FragmentHostActivity::class.java).setup().get()
        val dialog = showNoviceRewardDialog(activity)
        UserRepository.loginStateFlow.value = true
        try {
            dialog.binding.closeImg.performClick()
            idle()
        } finally {
            UserRepository.loginStateFlow.value = false
        }
        val sheet = RewardDialogs.createDefaultDialog()::class.java
        assertTrue(activity.supportFragmentManager.fragments.toString(),
            activity.supportFragmentManager.fragments.any { sheet.isInstance(it) && (it as DialogFragment).dialog?.isShowing == true })
    }

    @Test
    fun aSignedOutUserClosesTheRewardDialogWithItsCloseButton() {
        val activity = Robolectric.buildActivity(FragmentHostActivity::class.java).setup().get()
        val dialog = showNoviceRewardDialog(activity)
        app.util2.ClickThrottle.lastClickTime = 0L // a static throttle on the real clock: the last test's click is under its half second old
        dialog.binding.closeImg.performClick()
        idle()
        assertFalse(dialog.isAdded)
    }

    @Test
    fun aLoadingDialogClosedBeforeItsCountdownEndsStartsNothing() {
        val activity = Robolectric.buildActivity(FragmentHostActivity::class.java).setup().get()
        // as the home page opens it: both flags share one hidden key, so the second (true) is read
        val dialog = app.ads3.AdLoadingDialog.newInstance(false, true)
        dialog.show(activity.supportFragmentManager, "")
        activity.supportFragmentManager.executePendingTransactions()
        dialog.dismissAllowingStateLoss()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun theRewardScreensSpinnerClosesWhenItsAdFails() {
        // no strategy is stored, so the full-screen ad's request fails
        val screen = Robolectric.buildActivity(RewardAdActivity::class.java).setup().get()
        settle { screen.supportFragmentManager.fragments.none { it is SpinnerFragment } }
        assertTrue(screen.supportFragmentManager.fragments.none { it is SpinnerFragment })
    }

    private fun showNoviceRewardDialog(activity: FragmentActivity) =
        app.reward.RewardDialogFragment.create(true).also { it.show(activity.supportFragmentManager, ""); idle() }

    /** Lets the main looper and the ad layer's background work go on until [done] or 10 s. */
    private fun settle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
    }
}
