/*
 * Binds a list of SpinnerItem rows to a text and an icon, choosing the icon from each item's
 * state, and drives a step-by-step sequence through the rows. Binding a row in state 2 starts a
 * spin animation on its image. When that animation ends, the row is set to 3 and the following
 * row, if there is one, is set to 2. A full rebind then starts the next row's spin.
 */
package app.calvator.dialog

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import app.dialog.base.AppResources
import app.dialog.base.BaseListAdapter
import app.util3.StringDecoder as Strings
import databinding.SpinnerItemBinding

class SpinnerAdapter(context: Context) : BaseListAdapter<SpinnerItem, SpinnerItemBinding>(context) {

    /**
     * Runs the image through six one-second cycles (the first run plus five repeats) and then
     * advances the states; position must be a valid index into items.
     */
    fun animateItem(image: ImageView, position: Int) {

        val animator = ObjectAnimator.ofFloat(image,
            Strings.decode("", ""),
            0f, 360f)
        animator.duration = 1000
        animator.interpolator = LinearInterpolator()
        animator.addListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Mark this step done and activate the next one
                items[position].state = 3
                // Only indices 0 and 1 have a successor, so the chain stops at the third row:
                // ending at position 1 activates row 2, while ending at position 2 activates
                // nothing.
                if (position < 2) {
                    items[position + 1].state = 2
                }
                // Rebinding every row is what lets bindItem see the new state 2 and launch the
                // following animation; finished rows rebind to the done icon without animating.
                notifyDataSetChanged()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        // With five repeats, onAnimationEnd fires once, after about six seconds, not after each
        // cycle.
        animator.setRepeatCount(5);
        animator.start()
    }

    override fun bindItem(viewBinding: SpinnerItemBinding, data: SpinnerItem) {
        viewBinding.text.text = data.text
        // State 1 and any unlisted value both show the idle icon; only state 2 starts an
        // animation.
        when(data.state) {
            2 -> {
                viewBinding.image.setImageDrawable(
                    context.getDrawable(AppResources.drawable.ic_spin_active))
                // indexOf returns the first item equal to data, so that is the position the
                // animation later advances from.
                animateItem(viewBinding.image, items.indexOf(data))
            }
            3  -> {
                viewBinding.image.setImageDrawable(
                    context.getDrawable(AppResources.drawable.ic_spin_done))
            }
            1  -> {
                viewBinding.image.setImageDrawable(
                    context.getDrawable(AppResources.drawable.ic_spin_idle))
            }
            else -> {
                viewBinding.image.setImageDrawable(
                    context.getDrawable(AppResources.drawable.ic_spin_idle))
            }
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): SpinnerItemBinding =
        SpinnerItemBinding.format(LayoutInflater.from(context), parent, false)
}
