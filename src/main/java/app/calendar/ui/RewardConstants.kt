/*
 * Holds one tag string, built once when the object is loaded.
 */
package app.calendar.ui

import app.util3.StringDecoder

object RewardConstants {
    val TAG: String = StringDecoder.decode("", "")

}
