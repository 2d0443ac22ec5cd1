/*
 * Shows a full-screen, heavily dimmed dialog that drives an AdController and animates a progress
 * bar while the fragment is resumed. The controller is started in initViews, paused and resumed
 * along with the fragment, and released in onDestroy. ProgressHandler keeps posting message 1 to
 * itself on the main looper. onResume starts that loop, onPause removes the message to stop it,
 * and the bar keeps its progress across a pause.
 */
package app.calvator.dialog

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.dialog.base.BaseBindingDialogFragment
import app.R
import app.util3.StringDecoder as Strings
import effects.AdController
import databinding.ControllerDialogBinding

/**
 * By default neither back nor outside touches dismiss the dialog until the bar first fills;
 * passing true allows back-dismissal from the start.
 */
class ControllerDialogFragment(private val cancelable: Boolean = false) : BaseBindingDialogFragment<ControllerDialogBinding>() {

    override fun getScreenName() = Strings.decode("", "")

    override fun getDimAmount() = 0.9f

    override fun getHeight() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getWidth() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun initViews() {
        setOutsideTouchCancelable(false)
        setCancelable(cancelable)

        viewModel.start(
            R.drawable.progress,
            0)
    }

    override fun isTrackingEnabled() = false


    val progressHandler by lazy {
        ProgressHandler()
    }
    // Advances the progress bar every 30 ms; when it is full it restarts and the dialog becomes cancelable.
    inner class ProgressHandler: Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // Starting from 0 with one step per 30 ms, the bar reaches 100 after 100 messages,
            // about 3 s. The next message resets it to 0 and makes the dialog cancelable, and each
            // later cycle repeats this.
            if (binding.progressBar.progress < 100) {
                binding.progressBar.progress++
            } else {
                binding.progressBar.progress = 0
                setOutsideTouchCancelable(true)
                setCancelable(true)
            }
            sendEmptyMessageDelayed(1, 30)
        }
    }
    val viewModel by lazy {
        AdController()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ControllerDialogBinding.inflate(inflater, container, false)

    override fun onDestroy() {
        super.onDestroy()
        viewModel.release()
    }

    override fun onPause() {
        super.onPause()
        progressHandler.removeMessages(1)
        viewModel.pause()
    }

    override fun onResume() {
        super.onResume()
        progressHandler.sendEmptyMessage(1)
        viewModel.resume()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (ignored: Exception) {}
    }

}
