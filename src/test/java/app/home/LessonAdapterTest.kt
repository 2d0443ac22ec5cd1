package app.home

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LessonAdapterTest {
    @Test
    fun tappingALessonOpensThePlayerWithIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = LessonAdapter(activity)
        adapter.updateItems(listOf(LessonItem("Breathing", "05:00", null, null, "file:///lesson.mp3", "1")), true)
        val holder = adapter.onCreateViewHolder(RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }, 0)
        adapter.onBindViewHolder(holder, 0)
        assertEquals("Breathing", holder.getBinding().title.text.toString())

        holder.itemView.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, started.component!!.className)
    }
}
