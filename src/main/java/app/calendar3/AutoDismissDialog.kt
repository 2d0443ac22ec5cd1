/*
 * Shows a loading dialog with two animation views. The top view hides itself once its animation
 * ends. The bottom animation is started here and closes the dialog when it finishes. initViews
 * does all the setup, including writing a fixed long value to the shared key-value store, and
 * onDestroy cancels both animations.
 */
package app.calendar3

import android.animation.Animator
import android.view.LayoutInflater
import android.view.ViewGroup
import app.dialog.base.BaseBindingDialogFragment
import databinding.LoadingDialogBinding
import kvstore.KeyValueStore as KeyValueStore2
import app.util3.StringDecoder
import app.util2.setGoneIfPresent

class AutoDismissDialog : BaseBindingDialogFragment<LoadingDialogBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): AutoDismissDialog {
            return AutoDismissDialog()
        }
    }

    override fun getScreenName(): String =
         StringDecoder.decode("", "")

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): LoadingDialogBinding =
        LoadingDialogBinding.inflate(inflater, container, false)

    override fun initViews() {
        // The top animation is given its asset and image folder, but this method never starts it.
        binding.topAnimation.setAnimation(StringDecoder.decode("", ""))
        binding.topAnimation.setImageAssetsFolder(StringDecoder.decode("", ""))
        binding.topAnimation.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // Only the top view is hidden when its run ends, and the dialog stays open.
                setGoneIfPresent(binding.topAnimation)
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        binding.bottomAnimation.setAnimation(StringDecoder.decode("", ""))
        binding.bottomAnimation.setImageAssetsFolder(StringDecoder.decode("", ""))
        binding.bottomAnimation.playAnimation()
        binding.bottomAnimation.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // The end of the bottom animation is the only place in this class that dismisses
                // the dialog.
                dismiss()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        // Writes 7990 each time the views are set up; CountUpDialog reads a long whose fallback
        // default is also 7990.
        KeyValueStore2.getInstance().putLong(StringDecoder.decode("", ""), 7990L)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both animations are stopped when the fragment is destroyed, after the base class has run
        // its own teardown.
        binding.topAnimation.cancelAnimation()
        binding.bottomAnimation.cancelAnimation()
    }
}
