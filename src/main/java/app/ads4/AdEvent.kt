/*
 * Holds one ad event's nullable identifiers, price and activity time, and renders them as text by
 * appending decoded pieces and each field in declaration order, then a closing parenthesis.
 */
package app.ads4

import ads.feed.StringTextAppender
import app.util3.StringDecoder

data class AdEvent(
    val uuid :String?,
    val slotId :Int?,
    val platformId :Int?,
    val adId :String?,
    val price :Long?,
    val adActivityTime :Long?
)
{
    override fun toString() :String {
        val s = buildString {
            append( StringDecoder.decode( "", "" ) )
            StringTextAppender.append( this, uuid, "", "" )
            // A null Int or Long field appends as the text null here.
            append( slotId )
            append( StringDecoder.decode( "", "" ) )
            append( platformId )
            append( StringDecoder.decode( "", "" ) )
            StringTextAppender.append( this, adId, "", "" )
            append( price )
            append( StringDecoder.decode( "", "" ) )
            append( adActivityTime )
            append( ')' )
        }
        return s
    }
}
