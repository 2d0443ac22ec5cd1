/*
 * Extension helpers that turn numbers into display strings, round floating values to a set number
 * of decimals and test strings against one regex. Every pattern comes from StringDecoder on each
 * call, so the shape of the output depends on those patterns.
 */
package app.util2

import app.util3.StringDecoder
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Formatter
import java.util.Locale
import kotlin.math.log10
import kotlin.math.pow

fun Int.formatPercentInt(): String {
    // The value is scaled by 0.01 first, so 250 is formatted as 2.5.
    return Formatter().format(StringDecoder.decode("", ""), 0.01f * this).toString()
}


fun Double.formatDouble(): String {
    return Formatter().format(StringDecoder.decode("", ""), this).toString()
}

fun Float.formatFloat(): String {
    return String.format(StringDecoder.decode("", ""), this)
}

fun Long.formatFileSize(): String {
    if (this <= 0) return StringDecoder.decode("", "")
    val units = arrayOf(
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", "")
    )
    // digitGroups is the power of 1024 at or below the value: for 1536 the log ratio is about
    // 1.06, giving 1, so the amount shown is 1.5 with units[1].
    val digitGroups = (log10(this.toDouble()) / log10(1024.0)).toInt()
    return String.format(StringDecoder.decode("", ""),  this / 1024.0.pow(digitGroups.toDouble()), units[digitGroups])
}

fun Double.roundDouble(decimals: Int, roundingMode: RoundingMode = RoundingMode.FLOOR): Double {
    // Each decimal place appends one #, so decimals of 0 appends none.
    var pattern = StringDecoder.decode("", "")
    for (i in 1..decimals) {
        pattern += "#"
    }
    return with(DecimalFormat(pattern, DecimalFormatSymbols(Locale.US))) {
        this.roundingMode = roundingMode
        format(this@roundDouble).toDouble()
    }
}

fun Float.roundFloat(decimals: Int, roundingMode: RoundingMode = RoundingMode.FLOOR): Float {
    var pattern = StringDecoder.decode("", "")
    for (i in 1..decimals) {
        pattern += "#"
    }
    return with(DecimalFormat(pattern, DecimalFormatSymbols(Locale.US))) {
        this.roundingMode = roundingMode
        format(this@roundFloat).toFloat()
    }
}

// Callers also call it as a plain function: roundFloat(value, decimals).
@JvmName("roundFloatOf")
fun roundFloat(value: Float, decimals: Int = 1, roundingMode: RoundingMode = RoundingMode.FLOOR): Float =
    value.roundFloat(decimals, roundingMode)

fun String.matchesPattern(): Boolean {
    return Regex(StringDecoder.decode("", "")).matches(this)
}

/**
 * Worked out in Int first: 86,400,000 is still below Int.MAX_VALUE, so it fits before widening.
 */
const val MILLIS_PER_DAY = (24 * 60 * 60 * 1000).toLong()

/**
 * Negative values also work: -2.5f % 1 is -0.5, so the result is true.
 */
fun Float.isFractional(): Boolean = (this % 1 != 0f)

fun Long.formatPercentLong(): String {
    // The Long becomes a Float through 0.01f, so very large values lose precision.
    return Formatter().format(StringDecoder.decode("", ""), 0.01f * this).toString()
}
