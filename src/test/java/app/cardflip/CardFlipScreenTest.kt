package app.cardflip

import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CardFlipScreenTest {

    // A flip's reward dialog (app.ads3.RewardDialogFragment2) stops on Color.parseColor of a hidden colour,
    // so the flip itself is covered by FlopViewModelTest; this opens the screen as MainActivity does.
    @Test
    fun opensWithNineCardsThreeToARowAndTheHourlyCount() {
        val activity = Robolectric.buildActivity(MainActivity2::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<CardFlipFragment>().single()
        val cards = fragment.binding.recyclerView
        cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        cards.layout(0, 0, 1080, 1920)
        assertEquals(9, cards.adapter!!.itemCount)
        // the first row shows three cards side by side
        assertEquals(cards.getChildAt(0).top, cards.getChildAt(2).top)
        assertEquals(true, cards.getChildAt(0).left < cards.getChildAt(1).left && cards.getChildAt(1).left < cards.getChildAt(2).left)
        assertEquals("30", fragment.binding.statusBinding.text.toString())

        // the turn passes over flipped cards, even ones that hold the same values, to the next card left
        val alike = listOf(FlopState2(true, FlopState.STILLNESS), FlopState2(true, FlopState.STILLNESS), FlopState2(false, FlopState.STILLNESS))
        (cards.adapter as FlopAdapter).apply { updateItems(alike, true) }.scheduleNext(alike[0])
        assertEquals(FlopState.STANDBY, alike[2].flopStatus)
    }
}
