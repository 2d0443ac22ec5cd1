/*
 * Holds a coin count; toString passes a decoded prefix, the count and ')' to appendChar.
 */
package app.reward

import app.util3.StringDecoder
import ads.feed.Formatting as CharAppender

data class Coin(val coinNum:Int){
  override fun toString(): String {
    return CharAppender.appendChar(StringBuilder().append(StringDecoder.decode("", "")), coinNum, ')')
  }
}
