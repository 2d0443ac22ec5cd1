/*
 * Shows a full-screen dialog whose only behaviour is an image spinning without end, started from
 * initViews. Unlike SpinnerDialog, it shows no amount or list and leaves dimming, cancel behaviour
 * and tracking at the base class defaults.
 */
package app.calvator.dialog

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import databinding.SpinnerFragmentBinding
import app.dialog.base.BaseBindingDialogFragment
import app.util3.StringDecoder as Strings

class SpinnerFragment : BaseBindingDialogFragment<SpinnerFragmentBinding>() {
    override fun getScreenName(): String = Strings.decode("",
        "")

    override fun initViews() {
        binding.image.also { startSpin(it) }
    }

    fun startSpin(image: ImageView) {

        val animator = ObjectAnimator.ofFloat(image,
            Strings.decode("", ""),
            0f, 360f)
        // Each cycle takes 800 ms, faster than the 1000 ms cycle in SpinnerDialog.
        animator.duration = 800
        animator.interpolator = LinearInterpolator()
        animator.repeatCount = ValueAnimator.INFINITE

        animator.start()
    }

    override fun getHeight(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun getWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SpinnerFragmentBinding  = SpinnerFragmentBinding.format(inflater , container , false )

    override fun show(manager: FragmentManager, tag: String?) {
        // Remove any previous instance before showing again
        try {
            // A failure in either the removal commit or show is caught and ignored, so callers get
            // no signal when nothing appears.
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (ignored: Exception) {

        }
    }
}
