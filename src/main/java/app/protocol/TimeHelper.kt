/*
 * Estimates server time by storing how far the device clock is from it, and formats times,
 * weekdays and durations. refreshTime launches a request on the process lifecycle scope, parses
 * the reply and sets lastFetchTime and clockOffset. currentServerTime subtracts that offset from
 * System.currentTimeMillis(). Until a reply is parsed the offset is zero, so server time equals
 * local time.
 */
package app.protocol

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.address.list.NetworkClient.ClientFactory
import app.api.ApiFlows
import app.api.ApiRequests.ApiRequest
import app.util3.StringDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 时间工具
 *   - 远程：定期拉取当前时间
 *   - 本机：校准当前本地时间
 *
 */
object TimeHelper {

    val LOG_TAG: String = StringDecoder.decode("", "")
    private val dateFormat = SimpleDateFormat(StringDecoder.decode("", ""), Locale.CHINA)

    /** 两次拉取服务器时间的最小间隔（毫秒） */
    private const val REFRESH_INTERVAL_MS = 30 * 60 * 1000 // 30分钟
    /**
     * Server time in milliseconds of the last parsed reply; starting at 0 means the first
     * refreshTime call passes the interval check.
     */
    private var lastFetchTime: Long = 0
    /** 与服务器时间的时间差（本地时间 - 服务器时间） */
    private var clockOffset: Long = 0

    /** 获取当前服务器时间戳（毫秒） */
    fun currentServerTime(): Long = System.currentTimeMillis() - clockOffset

    /**
     * Same value as currentServerTime.
     */
    fun currentTimeMillis(): Long = currentServerTime()

    fun getCurrentServerTime(): Long = currentServerTime()

    val serverTime: Long get() = currentServerTime()

    /** 获取当前时间 */
    fun currentTimeText(): String = dateFormat.format(Date())

    fun weekdayName(time: Long): String {
        val cal = Calendar.getInstance().apply { timeInMillis = time }
        // DAY_OF_WEEK is an Int, so the when needs an else branch; each weekday maps to its own
        // decoded string.
        return when (cal.get(Calendar.DAY_OF_WEEK)) {
            Calendar.MONDAY -> StringDecoder.decode("", "")
            Calendar.TUESDAY -> StringDecoder.decode("", "")
            Calendar.WEDNESDAY -> StringDecoder.decode("", "")
            Calendar.THURSDAY -> StringDecoder.decode("", "")
            Calendar.FRIDAY -> StringDecoder.decode("", "")
            Calendar.SATURDAY -> StringDecoder.decode("", "")
            Calendar.SUNDAY -> StringDecoder.decode("", "")
            else -> ""
        }
    }

    /** 按指定格式格式化时间戳（毫秒） */
    fun formatTime(time: Long, pattern:String): String = SimpleDateFormat(pattern).format(Date(time))

    /** 计算并返回由时、分、秒组成的时长文本 */
    fun formatDuration(seconds: Int): String {
        // Example: 3725 seconds gives h=1, m=125/60=2, s=5.
        val h = seconds / 3600
        val m = (seconds % 3600) / 60
        val s = seconds % 60
        return String.format(StringDecoder.decode("", ""), h, m, s)
    }

    /** 刷新服务器时间 */
    fun refreshTime(ignoreInterval:Boolean = false) {
        val now = currentServerTime()
        // Example: 29 minutes after the last fetch this returns early unless ignoreInterval is
        // true.
        if (now.minus(lastFetchTime) <= REFRESH_INTERVAL_MS && !ignoreInterval) return
        val lifecycleOwner = ProcessLifecycleOwner.get()
        lifecycleOwner.lifecycleScope.launch {
            val req = ApiRequest.create(StringDecoder.decode("", ""))
            val flow = ApiFlows.request(req, ClientFactory.create(String::class.java))
            // Failed requests are swallowed, and a null envelope or data changes nothing, so the
            // old offset stays.
            flow.catch { /* 忽略请求错误 */ }.collect {
                resultString ->
                parseEnvelope(resultString)?.data?.apply {
                    // 服务器返回的时间戳单位为秒
                    lastFetchTime = timestamp * 1000
                    // Example: local 1,000,005,000 ms and timestamp 1,000,000 s give an offset of
                    // 5,000, so server time reads 5 seconds behind the device.
                    clockOffset = System.currentTimeMillis() - (timestamp * 1000)
                }
            }
        }
    }

}
