/*
 * Shows a dialog built from the RewardSecondDialog binding whose cancel and OK buttons behave the
 * same: each only dismisses it, so no choice reaches the caller.
 */
package app.calendar.ui

import databinding.RewardSecondDialog
import android.view.LayoutInflater
import android.view.ViewGroup
import app.dialog.base.BaseBindingDialogFragment
import app.util3.StringDecoder

/**
 * Hộp thoại lịch; cả hai nút đều đóng hộp thoại.
 */
class CalendarDialog : BaseBindingDialogFragment<RewardSecondDialog>() {

    override fun getScreenName(): String =
         StringDecoder.decode("", "")

    /**
     * Passing false for attachToRoot keeps the inflated layout out of container here, leaving
     * placement of the binding's root to the caller.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): RewardSecondDialog {
        return RewardSecondDialog.inflate(inflater, container, false)
    }

    override fun initViews() {
        binding.cancelButton.setOnClickListener { dismiss() }
        binding.okButton.setOnClickListener { dismiss() }
    }

    companion object {

        @JvmStatic
        fun newInstance(): CalendarDialog {
            return CalendarDialog()
        }
    }
}
