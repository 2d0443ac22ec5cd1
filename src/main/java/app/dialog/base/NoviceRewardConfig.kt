/*
 * Carries the novice reward amounts, a ceiling value, an optional list of huge-cash items and a
 * token rate as one data object, and replaces the generated text form with one built through the
 * Formatting helpers.
 */
package app.dialog.base

import ads.feed.Formatting as CharAppender
import ads.feed.Formatting

/**
 * 新手奖励相关配置（纯数据）。
 */
data class NoviceRewardConfig(
    val noviceRewardShow: Int,
    val noviceRewardGet: Int,
    val noviceDoubleRewardShow: Int,
    val noviceDoubleRewardGet: Int,
    val rewardCeilingValue: Int,
    val hugeCashItems: MutableList<Int>?,
    val tokenRate: Int,
) {
    /**
     * Builds the text in field order: a prefix from the string lookup, each int through
     * Formatting.appendInt, then the list via StringBuilder.append(Object), which prints a null
     * list as "null".
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(Kzzz4Kzz77.B695yy0Byyy_2.B0f574ffBff("", ""))
        Formatting.appendInt(builder, noviceRewardShow, "", "")
        Formatting.appendInt(builder, noviceRewardGet, "", "")
        Formatting.appendInt(builder, noviceDoubleRewardShow, "", "")
        Formatting.appendInt(builder, noviceDoubleRewardGet, "", "")
        Formatting.appendInt(builder, rewardCeilingValue, "", "")
        // CharAppender is an import alias of Formatting, so this is the same helper that adds
        // tokenRate and the closing ')' and returns the text.
        return CharAppender.appendAndBuild(
            builder.append(hugeCashItems).append(Kzzz4Kzz77.B695yy0Byyy_2.B0f574ffBff("", "")),
            tokenRate,
            ')'
        )
    }
}
