/*
 * Shows a full-screen dialog without dimming that plays one pass of an animation, then closes
 * itself when the animation ends. The animation sits below the status bar. Its top margin adds the
 * status bar height, and onResume makes the bar translucent.
 */
package ads.view

import android.animation.Animator
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.binding.CoinAnimBinding
import app.dialog.base.AppResources
import app.dialog.base.BaseBindingDialogFragment
import app.util3.StringDecoder
import app.helper.ActivityHelper

class FunctionSheetFragment : BaseBindingDialogFragment<CoinAnimBinding>() {

    override fun getScreenName(): String =
         StringDecoder.decode("","")

    override fun getWidth(): Int =
        ViewGroup.LayoutParams.MATCH_PARENT

    override fun getHeight(): Int =
        ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * A dim amount of 0 keeps the screen behind the dialog at full brightness.
     */
    override fun getDimAmount(): Float =
        0.0f

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): CoinAnimBinding {
        return CoinAnimBinding.inflate(inflater, container, false)
    }

    override fun initViews() = binding.run {

        // Setting top margin of [coinAnim]
        val marginParams = coinAnim.layoutParams as FrameLayout.LayoutParams
        val statusBarHeight = ActivityHelper.getStatusBarHeight(requireContext())
        // The top margin is the dimension in pixels plus the status bar height, cut to an Int. For
        // example, 48.5 + 24 = 72.5 gives 72.
        marginParams.setMargins(
            0,
            (resources.getDimension(AppResources.DimenIds.animTopMargin) +
                    statusBarHeight).toInt(),
            0,
            0
        )

        // Setting up the animation of [coinAnim]
        coinAnim.setAnimation(StringDecoder.decode("",""))
        coinAnim.setImageAssetsFolder(StringDecoder.decode("",""))
        // A repeat count of 0 plays the animation once, so onAnimationEnd runs a single time and
        // dismisses the sheet.
        coinAnim.setRepeatCount(0)
        coinAnim.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // dismissAllowingStateLoss does not throw if the animation ends after the fragment's
            // state has been saved.
            override fun onAnimationEnd(animation: Animator) {

                // Dismissing the sheet
                dismissAllowingStateLoss()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        coinAnim.playAnimation()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first one.
        ActivityHelper.setStatusBarTranslucent(requireActivity(), true)
    }
}
