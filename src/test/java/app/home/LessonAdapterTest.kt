/*
 * Checks that tapping a bound lesson row starts PlayerActivity, and how that player behaves across
 * pause and resume. tapLesson binds a one-item LessonAdapter by hand, clicks the row and returns
 * the Intent that Robolectric recorded. The player test starts PlayerActivity with that same
 * Intent, so the player gets exactly what the adapter put into it.
 */
package app.home

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LessonAdapterTest {
    private fun tapLesson(): Intent {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = LessonAdapter(activity)
        adapter.updateItems(listOf(LessonItem("Breathing", "05:00", null, null, "file:///lesson.mp3", "1")), true)
        // The holder is created and bound directly, with no layout pass, so only binding and the
        // click listener are exercised.
        val holder = adapter.onCreateViewHolder(RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }, 0)
        adapter.onBindViewHolder(holder, 0)
        assertEquals("Breathing", holder.getBinding().title.text.toString())

        holder.itemView.performClick()
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun tappingALessonOpensThePlayerWithIt() {
        assertEquals(PlayerActivity::class.java.name, tapLesson().component!!.className)
    }

    @Test
    fun playerLeftWhilePreparingStillPlaysAndLeftWhilePlayingStopsItsClock() {
        // a 5 s track that takes 0.5 s to prepare; calls from a wrong state fail as a device's player does
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(5000, 500) }
        ShadowMediaPlayer.setCreateListener { _, shadow -> shadow.invalidStateBehavior = ShadowMediaPlayer.InvalidStateBehavior.EMULATE }
        val looper = shadowOf(Looper.getMainLooper())
        val screen = Robolectric.buildActivity(PlayerActivity::class.java, tapLesson()).setup()
        val player = screen.get()

        screen.pause() // left before the track is ready: the player must not be put in its error state
        assertNotEquals(ShadowMediaPlayer.State.ERROR, shadowOf(player.mediaPlayer).state)
        screen.resume()
        // One second of idling outlasts the 500 ms preparation, so the track is ready before play
        // is pressed.
        looper.idleFor(Duration.ofSeconds(1))
        player.binding.playButton.performClick()
        assertTrue(player.mediaPlayer.isPlaying)

        looper.idleFor(Duration.ofSeconds(1))
        screen.pause()
        // Progress is read right after pausing. If the clock behind it kept running, the next
        // second of idling would change the value.
        val progress = player.binding.progressView.progress
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals(progress, player.binding.progressView.progress)
    }
}
