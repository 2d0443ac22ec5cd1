/*
 * Exposes 29 read-only string values, each the result of one StringDecoder.decode call; the object
 * has no methods and no mutable state.
 */
package app.reward.task

import app.util3.StringDecoder

/* string constants, all decoded when the object is first loaded */
object TaskKeys {
    /**
     * Kotlin runs every decode in this object together on the first access to any member, so later
     * reads return the stored strings without decoding again, and adding a key means adding one
     * more val here.
     */
    val taskKey01 = StringDecoder.decode("","")
    val taskKey02 = StringDecoder.decode("","")

    val taskKey03 = StringDecoder.decode("","")
    val taskKey04 = StringDecoder.decode("","")
    val taskKey05 = StringDecoder.decode("","")

    val taskKey06 = StringDecoder.decode("","")
    val taskKey07 = StringDecoder.decode("","")

    val taskKey08 = StringDecoder.decode("","")
    val taskKey09 = StringDecoder.decode("","")
    val taskKey10 = StringDecoder.decode("","")

    val taskKey11 = StringDecoder.decode("","")
    val taskKey12 = StringDecoder.decode("","")

    val taskKey13 = StringDecoder.decode("","")
    val taskKey14 = StringDecoder.decode("","")

    val taskKey15 = StringDecoder.decode("","")
    val taskKey16 = StringDecoder.decode("","")

    val taskKey17 = StringDecoder.decode("","")
    val taskKey18 = StringDecoder.decode("","")

    val taskKey19 = StringDecoder.decode("","")
    val taskKey20 = StringDecoder.decode("","")
    val taskKey21 = StringDecoder.decode("","")

    val taskKey22 = StringDecoder.decode("","")
    val taskKey23 = StringDecoder.decode("","")

    val taskKey24 = StringDecoder.decode("","")
    val taskKey25 = StringDecoder.decode("","")

    val taskKey26 = StringDecoder.decode("","")

    val taskKey27 = StringDecoder.decode("","")

    val taskKey28 = StringDecoder.decode("","")
    val taskKey29 = StringDecoder.decode("","")
}
