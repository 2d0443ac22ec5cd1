/*
 * Shows a full-screen dialog dimmed at 0.9 over a DialogBoostProgressBinding layout, with a
 * progress bar that cycles while the dialog is resumed. The looping BoostProgressHandler runs on
 * the main looper: onResume posts message 1, each tick re-posts it after 30 ms, and onPause
 * removes it. initViews applies the constructor's cancel flag and blocks outside touches until the
 * bar first completes.
 */
package app.calvator.dialog

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.calvator.databinding.DialogBoostProgressBinding
import app.dialog.base.BaseBindingDialogFragment
import app.util3.StringDecoder as Strings

class BoostProgressDialog(private val cancelable: Boolean = false) :
    BaseBindingDialogFragment<DialogBoostProgressBinding>() {

    override fun getScreenName(): String =
        Strings.StringDecoder.decode("", "")

    override fun getDimAmount(): Float = 0.9f

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun initViews() {
        setOutsideTouchCancelable(false)
        setCancelable(cancelable)
    }

    override fun isTrackingEnabled(): Boolean = false

    // Advances the progress bar every 30 ms; once full, it restarts and the dialog becomes cancelable
    inner class BoostProgressHandler : Handler(Looper.getMainLooper()) {

        override fun handleMessage(msg: Message) {
            if (binding.progressBar.progress < 100) {
                // From 0, the bar reaches 100 after 100 ticks, about 3 seconds, and resets on the
                // 101st.
                binding.progressBar.progress = binding.progressBar.progress + 1
            } else {
                binding.progressBar.progress = 0

                setOutsideTouchCancelable(true)
                setCancelable(true)
            }

            // Posted after either branch, so the loop never stops by itself; only
            // removeMessages(1) in onPause ends it.
            sendEmptyMessageDelayed(1, 30)
        }
    }

    /**
     * One lazily created instance serves both onPause and onResume, so removeMessages clears the
     * same queue that sendEmptyMessage filled.
     */
    val handler by lazy { BoostProgressHandler() }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogBoostProgressBinding {
        val binding =
            DialogBoostProgressBinding.inflate(
                inflater, container, false
            )

        return binding
    }

    override fun onPause() {
        super.onPause()

        handler.removeMessages(1)
    }

    override fun onResume() {
        super.onResume()

        handler.sendEmptyMessage(1)
    }

    override fun show(manager: FragmentManager, tag: String?) {


        try {
            // Remove previously displayed dialog
            manager.beginTransaction().remove(this).commit()

            // Show dialog
            super.show(manager, tag)
        } catch (ignored: Exception) {
        }
    }
}
