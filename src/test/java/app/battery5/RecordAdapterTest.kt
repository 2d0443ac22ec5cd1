/*
 * Binds one ChargeRecord through RecordAdapter and checks that its description, date and time land
 * unchanged in the row's three text views.
 */
package app.battery5

import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RecordAdapterTest {

    @Test
    fun rowShowsTheRecordsDescriptionDateAndTime() {
        // Rows are inflated under an AppCompat theme.
        val context = ContextThemeWrapper(
            RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar
        )
        val adapter = RecordAdapter(context)
        adapter.setItems(listOf(ChargeRecord("plugged in", "2026-12-16", "23:40:00")))

        // A bare FrameLayout serves as the parent; binding a single row needs no RecyclerView or
        // layout pass.
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
        adapter.onBindViewHolder(holder, 0)

        val row = holder.getBinding()
        assertEquals("plugged in", row.descriptionText.text.toString())
        assertEquals("2026-12-16", row.dateText.text.toString())
        assertEquals("23:40:00", row.timeText.text.toString())
    }
}
