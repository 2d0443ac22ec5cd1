/*
 * Pairs a platform id with an optional app id; toString joins them between decoded labels, ending
 * with ")".
 */
package app.platform

import app.util3.StringDecoder

data class PlatformConfig (
  val platformId:Int,
  val platformAppId:String?
){
  override fun toString(): String {
    return buildString {
      append(StringDecoder.decode("", ""))
      append(platformId)
      append(StringDecoder.decode("", ""))
      append(platformAppId)
      append(")")
    }
  }
}
