/*
 * Mutable row model: avater drawable resource id, plus time and amount as text.
 */
package app.splash

import app.R

data class ReceiveRecord(
    var avater: Int = R.mipmap.account_user,
    var receiveTime: String = "",
    var receiveAmount: String = ""
)
