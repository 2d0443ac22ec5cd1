package app.home

import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.util3.StringDecoder

@RunWith(RobolectricTestRunner::class)
class LessonAdapterTest {
    @Test
    fun lessonListOpensATappedLessonInThePlayer() {
        val lesson = LessonItem("Sleep", "10:00", null, null, "file:///b.mp3", "2")
        val list = Robolectric.buildActivity(LessonListActivity::class.java).setup().get()
        val page = list.supportFragmentManager.fragments.single() as PageListFragment
        // the lesson list's asset name is hidden text: the test hands the list its lessons
        ViewModelProvider(page)[AwardViewModel::class.java].tasksState.value =
            listOf(LessonItem("Breathing", "05:00", null, null, "file:///a.mp3", "1"), lesson)
        shadowOf(Looper.getMainLooper()).idle()
        val recycler = page.binding.recyclerView
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1000, 2000)
        assertEquals(2, recycler.childCount)

        recycler.getChildAt(1).performClick()
        val intent = shadowOf(list).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, intent.component!!.className)
        // the lesson travels as JSON under a hidden key (its field names are hidden text too)
        assertEquals(lesson.taskToJson().toString(), intent.getStringExtra(StringDecoder.decode("", "")))
    }
}
