package app.reward

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.core.app.proto.WithdrawalRecordOuterClass.WithdrawalRecord
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.b.w.mobile.ui.withdraw.db.WithdrawDatabase
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import state.WithdrawalViewModel

/**
 * The wallet screens as the manifest declares them (nothing in the tree starts them): WithdrawActivity2's
 * opening, WithdrawActivity's tier list from its notification extra, the withdraw request, the records
 * screen, and the withdraw items' Room database.
 */
@RunWith(RobolectricTestRunner::class)
class WalletScreenTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun laidOut(list: RecyclerView): RecyclerView = list.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    @Test
    fun walletScreenOpensWithItsGridAndDailyClaim() {
        // its balance text is blanked by the counter animation's hidden format pattern; its tiers come from the
        // withdraw-item DAO, whose SQL is hidden: both are reported, not tested
        val activity = Robolectric.buildActivity(WithdrawActivity2::class.java).setup().get()
        idle()
        assertSame(activity.adapter, activity.binding.recyclerView.adapter)
        assertTrue(activity.binding.confirmButton.isEnabled)

        // the daily claim's ad is reported: the screen opened again later that day shows it claimed
        RewardAdCallback(activity).onAdReported("", 0, 0, "", 0, 0, "")
        val again = Robolectric.buildActivity(WithdrawActivity2::class.java).setup().get()
        idle()
        assertFalse(again.binding.confirmButton.isEnabled)
    }

    /** The older wallet screen lists the tiers its notification extra carries (hidden keys all coincide: coin = remain). */
    private fun openTierScreen(tiers: JSONArray = JSONArray().put(JSONObject().put("", 1)).put(JSONObject().put("", 2))): WithdrawActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), WithdrawActivity::class.java)
            .putExtra("", JSONObject().put("", tiers).toString())
        val activity = Robolectric.buildActivity(WithdrawActivity::class.java, intent).setup().get()
        idle()
        return activity
    }

    @Test
    fun tierScreenListsTheTiersOfItsExtra() {
        val list = laidOut(openTierScreen().binding.recyclerView)
        assertEquals(2, list.adapter!!.itemCount)
        fun button(position: Int) = Layouts.WalletWithdrawItemBinding.bind(list.findViewHolderForAdapterPosition(position)!!.itemView).withdrawButton
        assertTrue(button(0).isEnabled)   // remain 1: available
        assertFalse(button(1).isEnabled)
        // an extra with no tiers opens an empty list
        assertEquals(0, openTierScreen(JSONArray()).binding.recyclerView.adapter!!.itemCount)
    }

    @Test
    fun theListGuideWaitsForATierToPointAt() {
        // the reward dialog's dismissal asks for the list guide; an empty tier list has no row to point at
        val activity = openTierScreen(JSONArray())
        ActivityReadyCallback(activity).configure(activity)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun qualifyingWithdrawSendsTheRequestAndReportsItsFailure() {
        // a tier from the notification extra has no flag (additional is null)
        val model = WalletViewModel(RuntimeEnvironment.getApplication())
        var result: WithdrawErrorCode? = null
        model.withdraw(CoinProgress(1, 1, null), object : WalletErrorListener {
            override fun onWalletError(withdrawErrorCode: WithdrawErrorCode, walletItemData: WalletItemData) {
                result = withdrawErrorCode
            }
        })
        val deadline = System.currentTimeMillis() + 5000
        while (result == null && System.currentTimeMillis() < deadline) { idle(); Thread.sleep(20) }
        // the request's address is hidden text (empty), so the request fails and the screen is told so
        assertEquals(WithdrawErrorCode.FAILED, result)
    }

    @Test
    fun recordsScreenListsTheRecordsItIsGiven() {
        val activity = Robolectric.buildActivity(WithdrawalActivity::class.java).setup().get()
        val records = (0..2).map { WithdrawalRecord.newBuilder().setAmount(15000L * (it + 1)).setTime(1_700_000_000L).setStatus(it).build() }
        ViewModelProvider(activity)[WithdrawalViewModel::class.java].records.value = records
        idle()
        val list = laidOut(activity.binding.recyclerView)
        assertEquals(3, list.childCount)
    }

    @Test
    fun withdrawItemsTableSurvivesReopening() {
        val context = RuntimeEnvironment.getApplication()
        val dao = AdStateSource.withdrawItemDao() as ItemDaoImpl
        dao.__db.openHelper.writableDatabase.execSQL(
            "INSERT INTO withdraw_item_2 (amount, reward, flag, progress, target, unlocked, completed, claimed, visible) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
            arrayOf<Any?>(3000, 1, "a", 0, 1, 1, 0, 0, 1)
        )
        dao.__db.close()

        val reopened = Room.databaseBuilder(context, WithdrawDatabase::class.java, "withdraw_item_2.db").allowMainThreadQueries().build()
        reopened.openHelper.readableDatabase.query("SELECT amount, flag FROM withdraw_item_2").use {
            assertTrue(it.moveToFirst())
            assertEquals(3000, it.getInt(0))
            assertEquals("a", it.getString(1))
        }
        reopened.close()
    }
}
