package app.battery4

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.PlaceholderPageBinding
import app.dialog.base.BaseBindingFragment
import app.util3.StringDecoder

/** A plain page: the tab page for a function that has no page of its own. */
class PlaceholderFragment : BaseBindingFragment<PlaceholderPageBinding>() {
    override fun getScreenName(): String = StringDecoder.decode("", "")

    override fun initViews() {}

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PlaceholderPageBinding {
        return PlaceholderPageBinding.inflate(inflater, container, false)
    }
}
