/*
 * Shows a small, undimmed dialog holding one text hint, cancelable by back by default. The hint
 * defaults to the default_hint string and can be replaced while the dialog is shown.
 */
package app.calvator.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.dialog.base.BaseBindingDialogFragment
import app.R
import app.util2.AppContextHolder
import app.util3.StringDecoder as Strings
import databinding.MessageDialogBinding

class MessageDialogFragment(private val cancelable: Boolean = true) : BaseBindingDialogFragment<MessageDialogBinding>() {
    override fun getScreenName() = Strings.decode("", "")

    override fun getDimAmount() = 0.0f

    override fun getHeight() = resources.getDimension(R.dimen.message_height).toInt()

    override fun getWidth() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun initViews() {
        setOutsideTouchCancelable(false)
        setCancelable(cancelable)
        binding.hintView.text = hint
    }

    override fun isTrackingEnabled() = false

    /**
     * AppContextHolder.appContext must be set before this dialog is constructed, or the non-null
     * assertion throws.
     */
    private var defaultHint = AppContextHolder.appContext!!.getString(R.string.default_hint)
    private var hint = defaultHint

    /**
     * An empty string restores the default hint. The view update waits until the fragment is
     * resumed, and a hint set before showing is applied by initViews.
     */
    fun setHint(hintText: String) {
        hint = if (hintText.isEmpty()) defaultHint else hintText
        lifecycleScope.launchWhenResumed {
            binding.hintView.text = hint
        }
    }
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        MessageDialogBinding.inflate(inflater, container, false)

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (ignored: Exception) {}
    }

}
