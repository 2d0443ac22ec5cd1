/*
 * Runs a countdown timer whose length the user picks in five-minute steps and whose label is set
 * through an input dialog, then records each run in a history list. The minute buttons update both
 * the displayed minutes and durationMillis, which the timer reads when it starts, so the duration
 * must be chosen before starting. A nonzero startTime marks a running timer. Stopping by hand and
 * the timer reaching zero both end in setRunning(false), which logs the elapsed time, adds it to
 * the view model's history and refreshes the adapter.
 */
package app.battery8

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.binding2.ChargeTaskBinding
import app.battery8.TaskAdapter as BatteryListAdapter
import app.dialog.base.BaseBindingFragment
import app.logging.LogManager
import app.protocol.TimeHelper
import app.util2.setGoneIfPresent
import app.util2.setVisibleIfPresent
import app.util3.StringDecoder
import java.util.concurrent.TimeUnit

class TimerFragment : BaseBindingFragment<ChargeTaskBinding>() {
    private var startTime: Long = 0
    private var countDownTimer: CountDownTimer? = null
    private val viewModel: HistoryManager by viewModels()
    private var finishedText: String = StringDecoder.decode("", "")
    private var name: String = StringDecoder.decode("", "")
    /**
     * Starts consistent with durationMillis: 10 minutes is 600000 ms, and updateMinutesDisplay
     * keeps the two in step after each change.
     */
    private var minutes: Int = 10
    private var durationMillis: Long = 10 * 60 * 1000
    private val adapter: BatteryListAdapter by lazy {
        BatteryListAdapter(requireActivity())
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ChargeTaskBinding {
        return ChargeTaskBinding.inflate(inflater, container, false)
    }

    override fun getScreenName(): String {
        return StringDecoder.decode("", "")
    }

    override fun initViews() {
        binding.taskOptionList.adapter = adapter
        // A non-null history hides the empty placeholder and fills the list; a null history leaves
        // the placeholder showing.
        if (viewModel.loadHistory() != null) {
            binding.emptyLayout.setGoneIfPresent()
            adapter.updateItems(viewModel.loadHistory()!!, true)
        } else {
            binding.emptyLayout.setVisibleIfPresent()
        }
        binding.editImage.setOnClickListener { showNameDialog(it) }
        binding.decreaseImage.setOnClickListener { decreaseMinutes(it) }
        binding.increaseImage.setOnClickListener { increaseMinutes(it) }
        binding.startTaskImage.setOnClickListener { toggleTimer(it) }
    }

    private fun showNameDialog(view: View) {
        val dialogFragment = InputDialogFragment()
        val bundle = Bundle()
        bundle.putString(StringDecoder.decode("", ""), name)
        dialogFragment.arguments = bundle

        dialogFragment.setOnDialogListener(object : InputDialogFragment.OnDialogListener {
            override fun onConfirm(name: String) {
                this@TimerFragment.name = name
                binding.taskNameView.text = this@TimerFragment.name
            }
        })

        dialogFragment.show(
            requireActivity().supportFragmentManager,
            StringDecoder.decode("", "")
        )
    }

    private fun decreaseMinutes(view: View) {
        // Together with increaseMinutes this keeps minutes between 5 and 60 in steps of 5,
        // starting from 10.
        if (minutes > 5) {
            minutes -= 5
            updateMinutesDisplay()
        }
    }

    private fun increaseMinutes(view: View) {
        if (minutes < 60) {
            minutes += 5
            updateMinutesDisplay()
        }
    }

    // A start time of zero means the timer is not running.
    private fun toggleTimer(view: View) {
        if (startTime == 0L) setRunning(true)
        else setRunning(false)
    }

    private fun setRunning(time: Boolean) {
        when (time) {
            true -> {
                // The minute buttons are disabled while counting, so durationMillis cannot change
                // under a running timer.
                setControlsEnabled(false)
                // The server time taken here is the base for the elapsed time that onTimerFinished
                // records.
                startTime = TimeHelper.currentServerTime()
                createCountDownTimer()
                countDownTimer?.start()
                binding.startTaskText.text = StringDecoder.decode("", "")
            }

            else -> {
                setControlsEnabled(true)
                // Must run before startTime is reset to zero, or the recorded elapsed time would
                // be the whole current server time.
                onTimerFinished()
                countDownTimer?.cancel()
                startTime = 0
                binding.startTaskText.text = StringDecoder.decode("", "")
            }
        }

    }

    /**
     * Splits milliseconds into whole minutes and leftover seconds, e.g. 125000 ms gives 2 minutes
     * and 125 - 120 = 5 seconds.
     */
    private fun formatTime(timestamp: Long): String {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(timestamp)
        val seconds =
            TimeUnit.MILLISECONDS.toSeconds(timestamp) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(timestamp)
            )
        return String.format(StringDecoder.decode("", ""), minutes, seconds)
    }

    private fun createCountDownTimer() {
        // A new timer is built on each start, so it always uses the current durationMillis and
        // ticks once per second.
        countDownTimer = object : CountDownTimer(durationMillis, 1000) {
            override fun onFinish() {
                // A natural finish takes the same path as a manual stop, so it is also recorded in
                // the history and the controls are re-enabled.
                setRunning(false)
            }

            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, e.g. 65400 ms left gives 65 seconds, shown as 1
                // minute and 5 seconds.
                val seconds = millisUntilFinished / 1000
                val minutes = seconds / 60
                val remainingSeconds = seconds % 60

                binding.chargeTimeView.text =
                    String.format(StringDecoder.decode("", ""), minutes, remainingSeconds)
            }
        }
    }

    private fun setControlsEnabled(enabled: Boolean) {
        if (enabled) {
            binding.startTaskImage.setImageResource(R.drawable.ic_rectangle)
            binding.decreaseImage.isEnabled = true
            binding.increaseImage.isEnabled = true
        } else {
            binding.startTaskImage.setImageResource(R.drawable.ic_shape)
            binding.decreaseImage.isEnabled = false
            binding.increaseImage.isEnabled = false
        }
    }

    private fun updateMinutesDisplay() {
        binding.chargeTimeView.text =
            minutes.toString() + StringDecoder.decode("", "")
        // The 1000L makes the product a Long, e.g. 15 minutes gives 900000 ms.
        durationMillis = minutes * 60 * 1000L

        // At either bound the button that would leave the 5 to 60 range is disabled and given its
        // own image; any other value re-enables both buttons.
        when (minutes) {
            5 -> {
                binding.decreaseImage.setImageResource(R.drawable.ic_rectangle_8)
                binding.decreaseImage.isEnabled = false
                binding.increaseImage.setImageResource(R.drawable.ic_rectangle_5)
            }

            60 -> {
                binding.decreaseImage.setImageResource(R.drawable.ic_rectangle_9)
                binding.increaseImage.setImageResource(R.drawable.ic_rectangle_10)
                binding.increaseImage.isEnabled = false
            }

            else -> {
                binding.decreaseImage.setImageResource(R.drawable.ic_rectangle_9)
                binding.increaseImage.setImageResource(R.drawable.ic_rectangle_5)
                binding.decreaseImage.isEnabled = true
                binding.increaseImage.isEnabled = true
            }
        }
    }

    override fun onDestroyView() {
        // Stopping the timer here means no later tick or finish callback writes to the binding of
        // a view that no longer exists.
        countDownTimer?.cancel()
        super.onDestroyView()
    }

    // Logs the elapsed time, stores it in the history and refreshes the list.
    private fun onTimerFinished() {
        LogManager.Logger.logD(StringDecoder.decode("", ""))
            .log((TimeHelper.currentServerTime() - startTime).toString())
        // Elapsed time is measured from the server clock, so a manual stop records only the part
        // of the countdown that actually ran.
        val start = formatTime(TimeHelper.currentServerTime() - startTime)
        viewModel.addHistory(start, name)
        binding.startTaskImage.setImageResource(R.drawable.ic_rectangle)
        // finishedText replaces the countdown digits once a run has been recorded.
        binding.chargeTimeView.text = finishedText
        if (viewModel.loadHistory() != null) {
            adapter.updateItems(viewModel.loadHistory()!!, true)
        }
    }
}
