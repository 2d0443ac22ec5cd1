/*
 * Shows a title and content hint at the top of the screen without dimming the background.
 * newInstance stores both strings in the arguments, and initViews copies each one into its text
 * view when it is present.
 */
package app.ads3

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.os.Bundle
import app.dialog.base.BaseBindingDialogFragment
import app.util2.spToPx
import app.util3.StringDecoder as Strings
import util.BannerUtil
import databinding.DialogHintBinding

class HintDialogFragment : BaseBindingDialogFragment<DialogHintBinding>() {

    override fun getScreenName(): String =
         Strings.decode("",
            "")

    /**
     * Pins the dialog to the top edge, centred horizontally.
     */
    override fun getGravity(): Int = Gravity.TOP or Gravity.CENTER_HORIZONTAL

    /**
     * Width is the screen width minus 70sp converted to pixels. For example, if 70sp converts to
     * 210px on a 1080px-wide screen, the width is 870.
     */
    override fun getWidth(): Int {
        return (BannerUtil.getScreenWidth(requireContext()) - 70f.spToPx(requireContext())).toInt()
    }

    /**
     * A missing argument leaves the layout's default text in place.
     */
    override fun initViews() {
        arguments?.getString(Strings.decode("",
            ""))?.let {
            binding.tvTitle.text = it
        }
        arguments?.getString(Strings.decode("",
            ""))?.let {
            binding.tvContent.text = it
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogHintBinding {
        return DialogHintBinding.inflate(inflater, container, false)
    }

    override fun getDimAmount(): Float {
        return 0f
    }

    companion object FACTORY {
        fun newInstance(hintTitle: String, hintContent: String): HintDialogFragment {
            val fragment = HintDialogFragment()
            fragment.arguments = Bundle().apply {
                putString(Strings.decode("",
                    ""), hintTitle)
                putString(Strings.decode("",
                    ""), hintContent)
            }
            return fragment
        }
    }
}
