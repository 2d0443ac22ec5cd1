/*
 * Shows a bottom-anchored dialog with a privacy notice, a dismiss button and a cancel button.
 * inflateBinding supplies the view binding, and initViews uses it to route both button clicks to
 * onClick and to build the notice text with one tappable span that opens a web page. A cancel tap
 * goes to the constructor listener, or to the host activity when no listener was given.
 */
package app.dialog2

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.DialogCancelBinding
import app.dialog.base.AppResources
import app.dialog.base.BaseBindingDialogFragment
import BelviTo.ColorClickableSpan
import app.helper.ActivityHelper
import app.util3.StringDecoder as Strings
import app.webpage.WebViewActivity

class CancelDialogFragment(
    @JvmField val listener: CancelListener? = null
) : BaseBindingDialogFragment<DialogCancelBinding>(), View.OnClickListener {

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogCancelBinding {
        return DialogCancelBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        ActivityHelper.applyWindowFlags(requireActivity(), false)

        binding.dismissButton.setOnClickListener(this)
        binding.cancelButton.setOnClickListener(this)

        val text = getString(AppResources.Text.privacyNotice)
        val spannable = SpannableString(text)
        // Color.parseColor throws IllegalArgumentException if the decoded text is not a recognised
        // colour.
        val linkColor = Color.parseColor(Strings.StringDecoder.decode("", ""))
        // The link covers the text between the two marker strings
        spannable.setSpan(object : ColorClickableSpan(linkColor) {
            override fun onClick(widget: View) {
                WebViewActivity.open(
                    requireContext(),
                    Strings.StringDecoder.decode("", "")
                )
            }
        }, text.indexOf(Strings.StringDecoder.decode("", ""))
            .plus(1), text.indexOf(Strings.StringDecoder.decode("", "")), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Without LinkMovementMethod the TextView does not pass taps to the clickable span.
        binding.messageText.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight stops a tapped link from showing a coloured selection
        // background.
        binding.messageText.highlightColor = Color.TRANSPARENT
        binding.messageText.text = spannable
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches neither branch, so nothing happens.
        val id = v?.id
        when (id) {
            // Allowing state loss lets the dialog close even after its state has been saved.
            AppResources.Id.dismissId -> dismissAllowingStateLoss()
            // Without a listener, the hosting activity must implement CancelListener for this cast
            // to succeed.
            AppResources.Id.cancelId -> (listener ?: activity as CancelListener).onCancel()
        }
    }

    override fun getScreenName(): String {
        return Strings.StringDecoder.decode("", "")
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }
}
