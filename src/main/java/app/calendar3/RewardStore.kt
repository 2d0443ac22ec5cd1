/*
 * Keeps the reward campaign's state in the key-value store and computes its amounts. That state
 * covers a per-round reward table, a running total, a daily allowance of nine chances, a start
 * time with an expiry seven days later, and a string of recorded day digits. Amounts are in
 * hundredths, and formatMoney and highlightText turn them into display text. getRemainingChances
 * treats any chance time from an earlier calendar day as a full allowance, so the count depends on
 * the time stamp written by decrementChances.
 */
package app.calendar3

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.res.ResourcesCompat
import app.util2.startOfHour
import app.util3.StringDecoder
import kvstore.KeyValueStore as KeyValueStore2
import app.log.Logger
import java.util.Calendar
import java.util.Formatter

object RewardStore {
    const val MS_PER_DAY = 1000 * 60 * 60 * 24L
    const val MAX_DAYS = 70
    const val TOTAL_BUDGET = 9900
    const val FIRST_ROUND_BUDGET = 7990

    // 저장소 키
    @JvmField val KEY_TOTAL = StringDecoder.decode("", "")
    @JvmField val KEY_START_TIME = StringDecoder.decode("", "")
    @JvmField val KEY_EXPIRY = StringDecoder.decode("", "")
    @JvmField val KEY_MONEY_TEXT = StringDecoder.decode("", "")
    @JvmField val KEY_DAY_COUNT = StringDecoder.decode("", "")
    @JvmField val KEY_CHANCE_TIME = StringDecoder.decode("", "")
    @JvmField val KEY_CHANCES = StringDecoder.decode("", "")
    @JvmField val KEY_COUNTER = StringDecoder.decode("", "")
    @JvmField val KEY_SAVED_TIME = StringDecoder.decode("", "")

    // 미리 계산된 리워드 테이블 (라운드별 최소 1)
    val rewardTable: Map<Int, Int> by lazy {
        // Round 0 gets FIRST_ROUND_BUDGET; each later round gets what is left of TOTAL_BUDGET
        // divided by stepOf(round), floored at 1. E.g. round 1 is (9900 - 7990) / 5 = 382 and
        // round 2 is (9900 - 8372) / 5 = 305. The table is built once and holds rounds 0 through
        // 70.
        val rewards = mutableListOf<Int>()

        for (round in 0..MAX_DAYS) {
            val total = rewards.sum()
            var step = stepOf(round)

            val value = if (rewards.size < 1) {
                FIRST_ROUND_BUDGET
            } else {
                (TOTAL_BUDGET - total) / step
            }.coerceAtLeast(1)

            rewards.add(value)
            Logger.log(StringDecoder.decode("", "") + round + StringDecoder.decode("", "") + (total + value) / 100.0f + StringDecoder.decode("", "") + value / 100.0f)
        }

        rewards.mapIndexed { index, v -> index to v }.toMap()
    }

    // 리워드 조회
    fun rewardFor(round: Int): Int =
        (rewardTable[round] ?: 1).also {
            // By this point any round outside 0..70, such as a negative one, has already fallen
            // back to 1.
            Logger.log(StringDecoder.decode("", "") + round + StringDecoder.decode("", "") + it)
        }

    // 남은 예산을 나눌 단계 수
    private fun stepOf(round: Int): Int = when {
        // The divisor grows with the round, so the remaining budget is split more finely later:
        // rounds 0 to 5 divide by 5, rounds 6 to 10 by 10, and later rounds by 15.
        round > 10 -> 15
        round > 5 -> 10
        else -> 5
    }

    // 만료 시각이 지났는지 확인
    fun isExpired(): Boolean {
        val expiryTime = KeyValueStore2.instance().getLong(KEY_EXPIRY, 0L)
        // A zero expiry means startCampaign has not stored one yet, so the campaign counts as not
        // expired.
        if (expiryTime == 0L) return false
        return expiryTime <= System.currentTimeMillis()
    }

    fun formatMoney(money: Long): String {
        val formatter = Formatter()
        // money is in hundredths, so 382 is formatted from 3.82f.
        return formatter.format(StringDecoder.decode("", ""), money * 0.01f).toString()
    }

    fun startCampaign() {
        val currentTime = System.currentTimeMillis()
        KeyValueStore2.instance().putLong(KEY_START_TIME, currentTime)

        // 현재 시간 + 7일 후 기준 만료 시각 계산
        val endTime = startOfHour(currentTime + 7 * MS_PER_DAY)
        KeyValueStore2.instance().putLong(KEY_EXPIRY, endTime)
    }

    fun addTotal(add: Long): Long {
        val pre = KeyValueStore2.instance().getLong(KEY_COUNTER, 0L)
        // The stored total starts at 0 when nothing is saved; passing 0 reads it back without
        // changing it.
        val total = pre + add
        KeyValueStore2.instance().putLong(KEY_COUNTER, total)
        return total
    }

    // 일자 기록 문자열 끝에 추가
    fun addDays(day: Int) {
        // The day is appended as decimal text, and getCounterDigits later reads each character
        // back as one digit.
        val days = KeyValueStore2.instance().getString(KEY_DAY_COUNT, "") + day
        KeyValueStore2.instance().putString(KEY_DAY_COUNT, days)
    }

    fun isDifferentDay(pre: Long): Boolean {
        val calendar = Calendar.getInstance().apply { timeInMillis = pre }
        val nowCalendar = Calendar.getInstance()

        return when {
            // Compares the calendar year, then the day of year, in the default time zone. A time
            // later than now returns false, and the zero default (1970) returns true.
            nowCalendar.get(Calendar.YEAR) > calendar.get(Calendar.YEAR) -> true
            nowCalendar.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) -> {
                nowCalendar.get(Calendar.DAY_OF_YEAR) > calendar.get(Calendar.DAY_OF_YEAR)
            }
            else -> false
        }
    }

    fun getRemainingChances(): Int {
            val preTime = KeyValueStore2.instance().getLong(KEY_CHANCE_TIME, 0L)
            val chances = KeyValueStore2.instance().getInt(KEY_CHANCES, 9)
            // A record from an earlier day gives a fresh allowance of 9 whatever count is stored;
            // the stored count itself is not rewritten here.
            return if (isDifferentDay(preTime)) 9 else chances
        }

    fun resetChances() {
        // Only the count is written, so the chance time keeps its old value.
        KeyValueStore2.instance().putInt(KEY_CHANCES, 9)
    }

    fun hasChances(): Boolean = getRemainingChances() > 0

    fun decrementChances() {
        // Going through getRemainingChances means the first use on a new day stores 8 rather than
        // the previous day's count minus one. The new time stamp makes later reads on the same day
        // use the stored count.
        val newCount = (getRemainingChances() - 1).coerceAtLeast(0)
        KeyValueStore2.instance().putInt(KEY_CHANCES, newCount)
        KeyValueStore2.instance().putLong(KEY_CHANCE_TIME, System.currentTimeMillis())
    }

    fun hasTicketsLeft(): Boolean = getRemainingChances() > 0

    fun highlightText(
        context: Context,
        highlightColorResId: Int,
        sourceText: String,
        highlightText: String
    ): SpannableString {
        val color = ResourcesCompat.getColor(context.resources, highlightColorResId, context.theme)
        val colorSpan = ForegroundColorSpan(color)
        val highlightSpan = SpannableString(sourceText)
        val index = sourceText.indexOf(highlightText)
        highlightSpan.setSpan(
            colorSpan,
            index,
            index + highlightText.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        return highlightSpan
    }

    fun daysUntilExpiry(): Int {
        var ret = 0
        val expiryTime = KeyValueStore2.instance().getLong(KEY_EXPIRY, 0L)
        if (expiryTime == 0L) {
            // With no stored expiry the campaign reports 6 days left.
            ret = 6
        } else {
            val timeDiff = expiryTime - System.currentTimeMillis()
            if(timeDiff > 0) {
                // Under one whole day left gives 0, as does an expiry already past. Otherwise
                // whole days are floored, e.g. 2.5 days gives 2.
                if(timeDiff < MS_PER_DAY) {
                    ret = 0
                } else {
                    ret = (timeDiff / MS_PER_DAY).toInt()
                }
            }
        }
        return ret
    }

    fun getCounterDigits(): List<Int> {
        val str = KeyValueStore2.instance().getString(KEY_DAY_COUNT, "")
        return if(str.isNullOrEmpty()) {
            listOf()
        } else {
            // Each character becomes one digit, so the list is as long as the stored string.
            str.map { it.digitToInt() }
        }
    }

    fun daysSinceStart(): Int {
        var ret = 0
        val current = System.currentTimeMillis()
        val startTime = KeyValueStore2.instance().getLong(KEY_START_TIME, 0L)

        // No start time, or one later than now, gives 0. Otherwise both times go through
        // startOfHour before the difference is floored to whole days.
        if(startTime != 0L && startTime <= current) {
            val timeBlock = startOfHour(current)
            val startBlock = startOfHour(startTime)
            ret = ((timeBlock - startBlock) / MS_PER_DAY).toInt()
        }

        return ret
    }
}
