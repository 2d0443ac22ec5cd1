/*
 * Tests the prize tab RewardGridFragment and the BaseBindingDialog view model behind it, with MMKV
 * kept in a fresh temporary folder per test. The choreographer is paused so that frames advance
 * only when the test moves the clock in 100 ms steps. One test taps the spin button, waits out the
 * press animation and checks that one point is spent, the button is hidden and the loader is
 * shown. It then spends more directly and reads the total back through a new view model. The other
 * test checks that the button's bounce stops while the fragment is detached and runs again after
 * it is attached.
 */
package app.banner.ui

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.tencent.mmkv.MMKV
import java.time.Duration
import kvstore.KeyValueStore
import kvstore.MmkvStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
class PrizeWheelTest {
    /**
     * A new folder for each test, so stored points do not carry over between tests.
     */
    @get:Rule
    val dir = TemporaryFolder()

    @Before
    fun store() {
        MMKV.initialize(RuntimeEnvironment.getApplication(), dir.root.absolutePath)
        KeyValueStore.setStore(MmkvStore(MMKV.mmkvWithID("wheel", MMKV.MULTI_PROCESS_MODE)))
    }

    // frames come only as the clock moves: the button's endless bounce would otherwise keep the looper busy
    private fun frames(count: Int) = repeat(count) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    private fun openTab(): RewardGridFragment {
        // Paused before the activity is built, so no frame runs until frames() moves the clock.
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        return RewardGridFragment().also {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
            frames(2)
        }
    }

    @Test
    fun theTabSpinsOnItsButtonAndASpendIsKept() {
        val fragment = openTab()
        val activity = fragment.requireActivity()
        val vm = ViewModelProvider(fragment)[BaseBindingDialog::class.java]
        // held is the point count before any spend and is the base for every later expectation.
        val held = vm.uiState.value
        assertEquals(held.toString(), fragment.binding.tvPointTitle.text.toString())

        // the button's 400 ms press animation ends in the spin
        fragment.binding.button.performClick()
        // Six 100 ms steps cover the 400 ms press animation with room to spare.
        frames(6)
        // One spin costs exactly one point.
        assertEquals(held - 1, vm.uiState.value)
        assertEquals((held - 1).toString(), fragment.binding.tvPointTitle.text.toString())
        assertEquals(View.GONE, fragment.binding.button.visibility)
        assertEquals(View.VISIBLE, fragment.binding.pbLoading.visibility)

        vm.spend(2)
        // more than held: nothing is spent
        vm.spend(held)
        // held - 1 - 2 gives held - 3, and the spend(held) call left the count unchanged.
        assertEquals(held - 3, vm.uiState.value)
        // a new screen reads what was spent
        assertEquals(held - 3, BaseBindingDialog(activity.application).apply { loadPrizes() }.uiState.value)
    }

    @Test
    fun theButtonsBounceStopsWithTheTabsViewAndStartsWithTheNext() {
        val fragment = openTab()
        val activity = fragment.requireActivity()
        // Detaching destroys the fragment's view but keeps the fragment itself.
        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        // longer than one 1.3 s bounce, which restarts itself while it may
        frames(20)
        assertFalse(fragment.bounceAnimator.isStarted)
        activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        frames(20)
        // Attaching again builds a new view, and the bounce animator is running once more.
        assertTrue(fragment.bounceAnimator.isStarted)
    }
}
