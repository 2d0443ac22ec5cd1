package app.dialog2

import androidx.core.app.proto.GetUinfo

/**
 * Callback for user info updates
 */
interface UserInfoCallback {
    /**
     * Called with the loaded user info
     */
    fun onUserInfoLoaded(userInfo: GetUinfo.GetUserInfoResp)

    /**
     * Called when the user logs out
     */
    fun onLogout()
}
