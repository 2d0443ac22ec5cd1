/*
 * Dialog-style screen that collects a name and a date and passes them to DateViewModel. initViews
 * enables edge-to-edge drawing, pushes the top bar below the status bar and wires the cancel, date
 * and save clicks. The date click opens a DatePickerDialogFragment whose callback stores the
 * picked timestamp in selectedTime and shows it formatted in dateText. Save reads that shared
 * selectedTime, so it relies on the picker having run first, which the check on dateText enforces.
 */
package app.battery6

import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.ActivityDateEditBinding
import app.dialog.base.BaseDialogActivity
import app.helper.ActivityHelper
import CalsaBex.AdErrorLogger
import app.protocol.TimeHelper
import app.util.ToastHelper as Toasts
import app.util2.ToastUtil
import app.util3.StringDecoder as Strings

class DateEditActivity : BaseDialogActivity() {

    private val viewBinding by lazy { ActivityDateEditBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<DateViewModel>()

    // Timestamp picked in the date dialog
    private var selectedTime = 0L

    override val screenName: String get() {
        return Strings.decrypt("", "")
    }

    override fun initViews() {
        ActivityHelper.setEdgeToEdge(this, true)

        val topBarParams = viewBinding.topBar.layoutParams as ConstraintLayout.LayoutParams
        // The top margin equals the status bar height, so the bar is not drawn under the status
        // bar once edge-to-edge is enabled above.
        topBarParams.setMargins(0, ActivityHelper.getStatusBarHeight(this), 0, 0)

        // Function references adapt each handler to (View) -> Unit, and each view key gets exactly
        // one listener in the loop below.
        val listeners = mapOf<View, (View) -> Unit>(
            viewBinding.cancelButton to ::onCancelClicked,
            viewBinding.dateText to ::onSelectDateClicked,
            viewBinding.saveButton to ::onSaveClicked
        )
        listeners.forEach { (view, handler) ->
            view.setOnClickListener(handler)
        }
    }

    override val binding: ActivityDateEditBinding get() {
        return viewBinding
    }

    override val presenter: DateViewModel get() {
        return viewModel
    }

    fun onCancelClicked(view: View) {
        finish()
    }

    fun onSelectDateClicked(view: View) {
        val dialog = DatePickerDialogFragment()
        dialog.listener = object : DatePickerDialogFragment.OnDateSelectedListener {
            override fun onDateSelected(timestamp: Long) {
                selectedTime = timestamp
                viewBinding.dateText.text = TimeHelper.formatTime(
                    selectedTime,
                    Strings.decrypt("", "")
                )
            }
        }
        dialog.show(supportFragmentManager, Strings.decrypt("", ""))
    }

    fun onSaveClicked(view: View) {
        // In this class dateText is only filled by the picker callback, so a non-empty dateText
        // means selectedTime holds a picked timestamp rather than its initial 0.
        if (viewBinding.nameInput.text.isNotEmpty() && viewBinding.dateText.text.isNotEmpty()) {
            val name = viewBinding.nameInput.text.toString()
            viewModel.addDate(name, selectedTime)
            Toasts.show(Strings.decrypt("", ""))
            // The screen closes only after a successful save. The else branch leaves it open so
            // the user can fill the missing field.
            finish()
        } else {
            AdErrorLogger.showToast("", "", ToastUtil)
        }
    }
}
