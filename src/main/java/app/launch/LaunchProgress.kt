/*
 * Simulates launch progress with messages on the main looper. In progress mode, a tick raises
 * progress by one every 30 ms up to a ceiling, and a creep lifts that ceiling by one every 500 ms
 * from 78 to 98. Otherwise, maxProgress is reported once after 10 s. reset() ends either mode
 * early, and cancel() drops all pending messages.
 */
package app.launch

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import ads.feed.Formatting
import app.logging.LogManager as Logger
import app.util3.StringDecoder

class LaunchProgress(val context: Context, val progressCallback: ProgressListener?) {
  private var progress: Int = 0
  private var extraProgress: Int = 0

  private val fastIntervalMs = 210L
  private val slowIntervalMs = 240L
  private val tickDelayMs = 30L
  private val creepDelayMs = 500L
  private val timeoutMs = 10000L

  val maxProgress = 100
  /**
   * 22 points are held back, so the ceiling starts at 78.
   */
  val reservedProgress = 10 + 10 + 2
  // Progress ticks up to this ceiling; the ceiling itself creeps towards maxProgress.
  var ceiling = maxProgress - reservedProgress
  var needsProgress = true

  /**
   * Bound to the main looper, so the counters are only updated on the main thread.
   */
  private val handler: Handler by lazy {
    ProgressHandler(Looper.getMainLooper())
  }

  private val MSG_PROGRESS = 1
  private val MSG_TIMEOUT = 3
  private val MSG_CREEP = 4

  /**
   * In progress mode, lifting the ceiling to 100 lets the ticks finish. Otherwise, the pending
   * timeout is replaced by an immediate one.
   */
  fun reset() {
    if (needsProgress) {
      ceiling = maxProgress
      handler.removeMessages(MSG_CREEP)
    } else {
      handler.removeMessages(MSG_TIMEOUT)
      handler.sendMessage(handler.obtainMessage(MSG_TIMEOUT))
    }
  }

  fun schedule(needProgress: Boolean) {
    needsProgress = needProgress
    if (needProgress) {
      handler.sendEmptyMessage(MSG_PROGRESS)
      handler.sendEmptyMessageDelayed(MSG_CREEP, creepDelayMs)
    } else {
      handler.sendEmptyMessageDelayed(MSG_TIMEOUT, timeoutMs)
    }
  }

  fun cancel() {
    Logger.log(StringDecoder.decode("", ""))
    handler.removeMessages(MSG_PROGRESS)
    handler.removeMessages(MSG_TIMEOUT)
    handler.removeMessages(MSG_CREEP)
  }

  inner class ProgressHandler(looper: Looper) : Handler(looper) {

    override fun handleMessage(msg: Message) {
      when (msg.what) {
        MSG_PROGRESS -> {
          progressCallback?.onProgress(progress)

          val builder = StringBuilder()
          builder.append(StringDecoder.decode("", ""))
          Formatting.appendNumber(builder, progress, "", "")
          Formatting.appendNumber(builder, maxProgress, "", "")
          Logger.log(builder.append(ceiling).toString())

          if (progress < maxProgress) {
            // At the ceiling the loop keeps polling without incrementing, and it stops only when
            // progress reaches 100.
            if (progress < ceiling) progress++
            sendMessageDelayed(obtainMessage(MSG_PROGRESS), tickDelayMs)
          }
        }
        MSG_TIMEOUT -> progressCallback?.onProgress(maxProgress)
        MSG_CREEP -> {
          // Creep halts at 98, so only reset() lets progress reach 100.
          if (ceiling < maxProgress - 2) {
            ceiling++
            sendMessageDelayed(obtainMessage(MSG_CREEP), creepDelayMs)
          }
        }
      }
    }
  }
}
