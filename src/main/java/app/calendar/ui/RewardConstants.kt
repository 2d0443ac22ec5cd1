package app.calendar.ui

import strings.StringDecoder

object RewardConstants {
    val TAG: String = StringDecoder.decode("", "")

}
