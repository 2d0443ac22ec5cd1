/*
 * Checks that WithdrawalRecordAdapter keeps the records it is given, in order, and can create and
 * bind a holder for each one. The statuses are -1, 0 and 1 and the amounts 15000, 30000 and 45000,
 * so binding runs over each of these values.
 */
package app.reward

import android.widget.FrameLayout
import androidx.core.app.proto.WithdrawalRecordOuterClass.WithdrawalRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WithdrawalRecordAdapterTest {
    @Test
    fun listsTheRecordsItIsGiven() {
        val context = RuntimeEnvironment.getApplication()
        val adapter = WithdrawalRecordAdapter(context)
        val records = (0..2).map { WithdrawalRecord.newBuilder().setAmount(15000L * (it + 1)).setTime(1_700_000_000L).setStatus(it - 1).build() }
        adapter.updateItems(records, true)
        assertEquals(3, adapter.itemCount)

        val parent = FrameLayout(context)
        for (position in 0 until adapter.itemCount) {
            // Each position gets a new holder under a detached FrameLayout, with no RecyclerView
            // involved.
            val holder = adapter.onCreateViewHolder(parent, 0)
            adapter.onBindViewHolder(holder, position)
            assertSame(records[position], adapter.getItem(position))
        }
    }
}
