/*
 * Checks which error code WalletViewModel.checkWithdraw gives for one tier as cash and ad-view
 * count change. check returns whatever code reached the listener by the time checkWithdraw
 * returned, so it relies on a synchronous answer; null means no code was given.
 */
package app.reward

import com.tencent.mmkv.MMKV
import kvstore.KeyValueStore
import kvstore.MmkvStore
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WalletViewModelTest {
    @get:Rule
    val dir = TemporaryFolder()

    private fun check(model: WalletViewModel, item: WalletItemData): WithdrawErrorCode? {
        var result: WithdrawErrorCode? = null
        model.checkWithdraw(item, object : WalletErrorListener {
            override fun onWalletError(withdrawErrorCode: WithdrawErrorCode, walletItemData: WalletItemData) {
                result = withdrawErrorCode
            }
        })
        return result
    }

    @Test
    fun withdrawBelowTheThresholdIsRefusedAndAQualifyingOneStarts() {
        MMKV.initialize(RuntimeEnvironment.getApplication(), dir.root.absolutePath)
        // MMKV lives in this test's temporary folder and is set as KeyValueStore's backing store
        // before the view model is built.
        KeyValueStore.setStore(MmkvStore(MMKV.mmkvWithID("wallet", MMKV.SINGLE_PROCESS_MODE)))
        val model = WalletViewModel(RuntimeEnvironment.getApplication())
        val tier = CoinProgress(500, 1, TaskStatus("t1", 0, 2, 0, 1, true))
        model.loginDays.value = 1
        AdCountStore.adViewCount = 2

        // With cash 499 against the tier's 500, the coin check fails first. With cash 500 but one
        // ad view the answer is VIEW_COUNT_DISCONTENT, and with two views it is START_WITHDRAW.
        WalletManager.cashFlow.value = 499
        assertEquals(WithdrawErrorCode.COIN_DISCONTENT, check(model, tier))

        WalletManager.cashFlow.value = 500
        AdCountStore.adViewCount = 1
        assertEquals(WithdrawErrorCode.VIEW_COUNT_DISCONTENT, check(model, tier))

        AdCountStore.adViewCount = 2
        assertEquals(WithdrawErrorCode.START_WITHDRAW, check(model, tier))
    }
}
