/*
 * Extension that counts a response as VIP only when non-null, user type not 0 or 4, and unexpired.
 */
package app.dialog2

import androidx.core.app.proto.UserVipInfo.UserVipInfoResp
import app.protocol.TimeHelper

val UserVipInfoResp?.isVip: Boolean
    get() {
        this ?: return false
        return this.userType != 0 && this.userType != 4 &&
            this.expireTime > TimeHelper.currentServerTime() / 1000
    }
