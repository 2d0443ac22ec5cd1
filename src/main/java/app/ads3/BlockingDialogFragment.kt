/*
 * Shows a dialog the user cannot close by pressing back or touching outside. Callers toggle it
 * with showIfNotAdded and dismissIfAdded, which check isAdded so repeated calls do nothing.
 */
package app.ads3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.dialog.base.BaseBindingDialogFragment
import app.util3.StringDecoder as Strings
import databinding.WalletSettings

class BlockingDialogFragment : BaseBindingDialogFragment<WalletSettings>() {

    override fun getScreenName(): String =
         Strings.decode("",
            "")

    override fun initViews() {
        setOutsideTouchCancelable(false)
        this.isCancelable = false
    }

    /**
     * Allows state loss so dismissing after the host has saved its state does not throw.
     */
    fun dismissIfAdded() {
        if (isAdded) dismissAllowingStateLoss()
    }

    fun showIfNotAdded(fm: FragmentManager) {
        if (!isAdded) show(fm, Strings.decode("",
            ""))
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): WalletSettings {
        return WalletSettings.format(inflater, container, false)
    }
}
