/*
 * Shows a bottom dialog with four check boxes, pre-checks the box matching a 1-based position from
 * the fragment arguments, and reports the box the user checks as a 1-based position to the
 * listener given to setOnSelectPos.
 */
package app.battery7

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import app.binding2.DialogPickerBinding
import app.dialog.base.BaseBindingDialogFragment
import app.util3.StringDecoder

class AdWorkshop : BaseBindingDialogFragment<DialogPickerBinding>() {

    private var listener: AdManagerProvider? = null
    override fun getScreenName(): String =
         StringDecoder.decode("", "")
    override fun getGravity() = Gravity.BOTTOM
    /**
     * Read once, on first access. It is null when there are no arguments; a missing key reads as
     * 0, which matches no box, so all start unchecked.
     */
    private val argSelectedPos: Int? by lazy { arguments?.getInt(StringDecoder.decode("", "")) }

    val selectedPos: Int?
        get() = argSelectedPos

    fun setOnSelectPos(listener: AdManagerProvider) {
        this.listener = listener
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogPickerBinding =
        DialogPickerBinding.inflate(inflater, container, false)

    override fun initViews() = with(binding) {
        val boxes = listOf(
            box1, box2, box3, box4
        )
        // Selected positions are 1-based, box indices are 0-based
        boxes.forEachIndexed { index, checkBox ->
            checkBox.isChecked = selectedPos?.let {pos ->
                index + 1 == pos
            } == true
        }
        // Listeners are attached only after the initial check states are set, so pre-checking
        // never calls onBoxChecked or closes the dialog.
        boxes.forEachIndexed { index, checkBox -> checkBox.setOnCheckedChangeListener{ buttonView, isChecked ->
            onBoxChecked(index,  buttonView, isChecked)
        }  }
        Unit
    }

    /**
     * Any change closes the dialog, but only a check is reported. For example, checking index 2
     * sends position 3; unchecking sends nothing.
     */
    private fun onBoxChecked(pos: Int,  buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            listener?.onPositionSelected((pos+1))
        }
        dismissAllowingStateLoss()
    }

    fun interface AdManagerProvider {
        fun onPositionSelected(position: Int)
    }
}
