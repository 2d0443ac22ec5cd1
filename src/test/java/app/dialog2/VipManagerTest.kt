/*
 * Checks how VipManager decides VIP status: activateVip turns it on, and then each vipInfoFlow
 * value decides it. Starting from one active response, changing just one field (an expired time,
 * type 0 or type 4) reads as not VIP, while the response itself reads as VIP.
 */
package app.dialog2

import androidx.core.app.proto.UserVipInfo.UserVipInfoResp
import app.protocol.TimeHelper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** VIP status as the app reads it: a VIP type whose expiry is after the server time. */
@RunWith(RobolectricTestRunner::class)
class VipManagerTest {

    @Test
    fun activatedVipHoldsUntilItsExpiryAndTypes0And4NeverDo() {
        VipManager.activateVip(1)
        assertTrue(VipManager.isVip)

        // Expiry is written in seconds as currentServerTime divided by 1000. So active expires
        // 3600 s after that moment, and the first variant expired 60 s before it.
        val serverSeconds = TimeHelper.currentServerTime() / 1000
        val active = UserVipInfoResp.newBuilder().setUserType(2).setExpireTime(serverSeconds + 3600).build()
        VipManager.vipInfoFlow.value = active.toBuilder().setExpireTime(serverSeconds - 60).build()
        assertFalse(VipManager.isVip)
        VipManager.vipInfoFlow.value = active.toBuilder().setUserType(0).build()
        assertFalse(VipManager.isVip)
        VipManager.vipInfoFlow.value = active.toBuilder().setUserType(4).build()
        assertFalse(VipManager.isVip)
        VipManager.vipInfoFlow.value = active
        assertTrue(VipManager.isVip)
    }
}
