/*
 * Keeps usage counters and a history list in the shared key-value store, and reads device details
 * for display. recordUsage adds the elapsed time and one use to a per-day pair of counters and to
 * an all-time pair. The per-day keys end in the date fixed at construction. The getters read the
 * same keys back, with zero as the default. The history is one JSON list under recordsKey:
 * addRecord parses it, appends a ChargeRecord stamped with server time, and writes the whole list
 * back. readCommandValue runs a process and picks one value out of its output.
 */
package app.battery5

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.text.format.Formatter
import app.dialog.base.ResourceViewModel
import app.json.GsonTypeToken
import kvstore.KeyValueStore as ConfigRepository
import app.protocol.TimeHelper
import app.util3.StringDecoder as Strings
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.InputStreamReader
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

class UsageViewModel(application: Application) : ResourceViewModel(
    application
) {
    var dateFormat = SimpleDateFormat(Strings.decrypt("", ""), Locale.CHINA)
    var calendar: Calendar = Calendar.getInstance(Locale.CHINA)
    /**
     * Formatted once when the view model is built, so every daily key this instance reads or
     * writes uses that date string, even if the instance stays alive past midnight.
     */
    val today: String = dateFormat.format(calendar.time)

    // Daily keys are suffixed with [today].
    val dailyTimeKeyPrefix = Strings.decrypt("", "")
    val dailyCountKeyPrefix = Strings.decrypt("", "")
    val totalTimeKey = Strings.decrypt("", "")
    val totalCountKey = Strings.decrypt("", "")
    val recordsKey = Strings.decrypt("", "")

    /**
     * Defaults to zero when the key was never written, so the first recordUsage starts the count
     * from 0.
     */
    val totalCount: Int get() = ConfigRepository.getInstance().getInt(totalCountKey, 0)

    val totalTime: Long get() = ConfigRepository.getInstance().getLong(totalTimeKey, 0L)

    fun readCommandValue(): String {
        var result = ""
        try {
            // Runtime.exec starts a separate process, and its standard output is read line by line
            // below.
            val executedCommand = Runtime.getRuntime().exec(Strings.decrypt("", ""))
            val inputStream = executedCommand.inputStream
            val inputStreamReader = InputStreamReader(inputStream)
            val bufferedReader = BufferedReader(inputStreamReader)

            // Takes the trimmed second field of the first output line that contains the marker.
            while (true) {
                val line = bufferedReader.readLine() ?: break
                if (line.contains(Strings.decrypt("", ""))) {
                    val tempLine = line.split(Regex(Strings.decrypt("", "")))
                        .dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    // If the split line yields fewer than two fields, this index throws. The catch
                    // below handles it, and result stays empty.
                    result = tempLine[1].trim { it <= ' ' }

                    break
                }
            }

            bufferedReader.close()
            inputStream.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // An empty result, from no matching line or from any exception, is replaced by a fixed
        // fallback string.
        return result.ifEmpty { Strings.decrypt("", "") }
    }

    val recordsJson: String get() = ConfigRepository.getInstance().getString(recordsKey, "")

    val records: MutableList<ChargeRecord>?
        get() {
            if (recordsJson == null) {
                return null
            }
            // Supplies the parameterized list type, which Gson needs to build ChargeRecord
            // elements from the stored JSON.
            val type = UsageRecordListType().type
            return Gson().fromJson<MutableList<ChargeRecord>>(recordsJson, type)
        }

    class UsageRecordListType : GsonTypeToken<List<ChargeRecord?>>()

    fun addRecord(desc: String) {
        val date: DateFormat = SimpleDateFormat(Strings.decrypt("", ""), Locale.CHINA)
        val time: DateFormat = SimpleDateFormat(Strings.decrypt("", ""), Locale.CHINA)
        /**
         * Each access to records parses the stored JSON again. When it yields nothing, a new empty
         * list starts the history.
         */
        var list = if (records != null) records!! else ArrayList<ChargeRecord>()
        /**
         * Date and time come from two separate server-time reads, so across a boundary they can
         * disagree by the gap between the calls.
         */
        val cDate = date.format(Date(TimeHelper.currentServerTime()))
        val cTime = time.format(Date(TimeHelper.currentServerTime()))
        list.add(ChargeRecord(desc, cDate, cTime))
        /**
         * The whole list is serialized again and overwrites the old value, so the history grows by
         * one entry per call.
         */
        val jsonList = Gson().toJson(list)
        ConfigRepository.getInstance().putString(recordsKey, jsonList)
    }

    fun getTotalMemory(context: Context): String {
        val activityManager = context.getSystemService(Strings.decrypt("", "")) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        // formatFileSize turns the total byte count into a human-readable size string for the
        // context's locale.
        return "" + Formatter.formatFileSize(context, memoryInfo.totalMem)
    }

    fun getDailyCount(): Int {
        return ConfigRepository.getInstance().getInt(dailyCountKeyPrefix + today, 0)
    }

    fun getDailyTime(): Long {
        return ConfigRepository.getInstance().getLong(dailyTimeKeyPrefix + today, 0L)
    }

    /**
     * Each call is a separate read and then write for each of four keys. For example, a daily time
     * of 1200 and count of 2 with elapsedTime 300 become 1500 and 3, and the totals change the
     * same way.
     */
    fun recordUsage(elapsedTime: Long) {
        val newDailyTime = getDailyTime() + elapsedTime
        ConfigRepository.getInstance().putLong(dailyTimeKeyPrefix + today, newDailyTime)
        val newDailyCount = getDailyCount() + 1
        ConfigRepository.getInstance().putInt(dailyCountKeyPrefix + today, newDailyCount)

        val newTotalTime = totalTime + elapsedTime
        ConfigRepository.getInstance().putLong(totalTimeKey, newTotalTime)
        val newTotalCount = totalCount + 1
        ConfigRepository.getInstance().putInt(totalCountKey, newTotalCount)
    }
}
