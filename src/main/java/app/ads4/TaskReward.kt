/*
 * Holds a task's code, position and reward and renders them in field order onto one StringBuilder
 * through shared appender helpers.
 */
package app.ads4

import ads.feed.NumberTextAppender
import ads.feed.StringTextAppender
import app.util3.StringDecoder
import ads.feed.Formatting as CharAppender

data class TaskReward(
    val code :Int,
    val taskPosition :String,
    val taskReward :Int
)
{
    override fun toString() :String {
        val builder = StringBuilder()
        builder.append( StringDecoder.decode( "", "" ) )
        NumberTextAppender.append( builder, code, "", "" )
        StringTextAppender.append( builder, taskPosition, "", "" )
        // The helper's returned String is the whole result.
        return CharAppender.append( builder, taskReward, ')' )
    }
}
