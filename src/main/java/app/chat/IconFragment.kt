package app.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.IconPageBinding
import app.dialog.base.BaseBindingFragment
import app.util3.StringDecoder

/**
 * A page with an icon and a title, both given as resource ids in the arguments
 * (FunctionMapper puts a string id and an icon id under its hidden keys, read here under the same keys).
 */
class IconFragment : BaseBindingFragment<IconPageBinding>() {
    override fun getScreenName(): String = StringDecoder.decode("", "")

    override fun initViews() {
        val args = arguments ?: return
        val titleResId = args.getInt(StringDecoder.decode("", ""))
        val iconResId = args.getInt(StringDecoder.decode("", ""))
        if (iconResId != 0) binding.pageIcon.setImageResource(iconResId)
        if (titleResId != 0) binding.pageTitle.setText(titleResId)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): IconPageBinding {
        return IconPageBinding.inflate(inflater, container, false)
    }
}
