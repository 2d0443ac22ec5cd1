package app.audio

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.dialog.base.FragmentHostActivity
import app.util3.StringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class DashboardFragmentTest {
    @Test
    fun listsSoundsPreviewsOneAndPlaysTheSelectionWhenChargingStarts() {
        listOf("file:///a.mp3", "file:///b.mp3").forEach {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it), ShadowMediaPlayer.MediaInfo(10_000, 0))
        }
        val app = RuntimeEnvironment.getApplication()
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        FragmentHostActivity.launch(from, DashboardFragment::class.java, DashboardFragment::class.java.name)
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = host.supportFragmentManager.fragments.single() as DashboardFragment
        // the sound list's asset name is hidden text: the test hands the page its sounds
        ViewModelProvider(page)[PageViewModel::class.java].pages.value = listOf(
            SongItem("Rain", "0:10", "Use", "", "file:///a.mp3", "1", 0),
            SongItem("Bell", "0:10", "Use", "", "file:///b.mp3", "2", 1))
        shadowOf(Looper.getMainLooper()).idle()
        val list = page.binding.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
        val adapter = list.adapter as AudioPreviewAdapter
        val rows = (0 until list.childCount).map { DashboardLayoutBindings.HashUtil.bind(list.getChildAt(it)) }
        assertEquals(listOf("Rain", "Bell"), rows.map { it.titleText.text.toString() })

        rows[0].playButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val player = shadowOf(adapter.player)
        assertEquals(DataSource.toDataSource("file:///a.mp3"), player.dataSource)
        assertTrue(adapter.player.isPlaying)
        assertTrue(adapter.items[0]!!.isPlaying)

        rows[1].selectButton.performClick()
        assertEquals(1, adapter.selectedPosition)
        // a battery broadcast whose (hidden-key) extra is 2 plays the selected sound
        app.sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(StringDecoder.decode("", ""), 2))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(DataSource.toDataSource("file:///b.mp3"), player.dataSource)
        assertTrue(adapter.player.isPlaying)
    }
}
