/*
 * Shows a full-screen, undimmed dialog with an amount taken from the fragment arguments and
 * divided by 100, an endlessly spinning image, and a three-row step list run by SpinnerAdapter.
 * initViews applies the cancel settings, fills in the amount, hands the rows to the adapter and
 * starts the spin. The first row starts active, so the adapter's animations then move through the
 * rows in order.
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
import databinding.SpinnerDialogBinding
import app.dialog.base.BaseBindingDialogFragment
import app.util3.StringDecoder as Strings

/**
 * The cancelable flag is applied to isCancelable in initViews, while outsideTouchCancelable is
 * always set to false there.
 */
class SpinnerDialog(private val cancelable: Boolean = false) : BaseBindingDialogFragment<SpinnerDialogBinding>() {

    override fun getScreenName(): String = Strings.decode("",
        "")

    /**
     * Falls back to 1332 only when the fragment has no arguments at all; if arguments exist but
     * lack the key, the value is 0.
     */
    val total
        by lazy {
            arguments?.getInt(Strings.decode("",
                ""), 0) ?: 1332
        }

    /**
     * Only the first row starts in state 2; the other two start in state 1 and are activated one
     * at a time by the adapter.
     */
    val items
        by lazy {
            listOf(
                SpinnerItem(state = 2, text = Strings.decode("",
                    "")),
                SpinnerItem(state = 1, text = Strings.decode("",
                    "")),
                SpinnerItem(state = 1, text = Strings.decode("",
                    ""))
            )
        }

    val adapter
        by lazy {
            SpinnerAdapter(requireActivity())
        }

    override fun getDimAmount(): Float = 0f

    override fun getHeight(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun getWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun isTrackingEnabled(): Boolean = false

    override fun initViews() {
        outsideTouchCancelable = false
        isCancelable = cancelable

        // The division is done in Float, so a total of 1250 displays as 12.5 and the fallback 1332
        // displays as 13.32.
        binding.totalText.text = (total.toFloat() / 100).toString()

        adapter.updateItems(items, true)
        binding.list.adapter = adapter

        binding.image.also { startSpin(it) }
    }

    fun startSpin(image: ImageView) {

        val animator = ObjectAnimator.ofFloat(image,
            Strings.decode("", ""),
            0f, 360f)
        animator.duration = 1000
        animator.interpolator = LinearInterpolator()
        // The spin repeats without end for as long as the view lives, and no reference to the
        // animator is kept here.
        animator.repeatCount = ValueAnimator.INFINITE

        animator.start()
    }



    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SpinnerDialogBinding  = SpinnerDialogBinding.format(inflater , container , false )

    override fun show(manager: FragmentManager, tag: String?) {
        // Remove any previous instance before showing again
        try {
            // If either the removal commit or super.show throws, the exception is swallowed and
            // the call returns without the dialog appearing.
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (ignored: Exception) {

        }
    }
}
