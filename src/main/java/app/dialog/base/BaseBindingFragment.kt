/*
 * Base fragment that builds its view through createBinding and sends dialog and hint requests to
 * the host activity, but only when that activity is a BaseDialogActivity. Lifecycle order matters
 * here: onCreateView assigns binding, and then onViewCreated logs the screen, may set FLAG_SECURE
 * and calls initViews last, so subclasses can use binding inside initViews. While
 * isTrackingEnabled is true, onResume and onPause also report getScreenName() to AnalyticsTracker.
 */
package app.dialog.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import CyroLix.AnalyticsTracker
import app.util2.PrivacyChecker
import app.util3.StringDecoder as Strings

abstract class BaseBindingFragment<VB : ViewBinding> : Fragment() {
    /**
     * Assigned in onCreateView, and reading it earlier throws, which is why hideKeyboard checks
     * isInitialized first.
     */
    lateinit var binding: VB

    fun requestHostSheetOne() = hidePopup()
    fun requestHostSheetTwo() = hidePopupRequired()

    /**
     * Uses the nullable activity, so a detached fragment or a host of another type simply does
     * nothing.
     */
    fun hidePopup() {
        if (activity is BaseDialogActivity) (activity as BaseDialogActivity).dismissBindingDialog()
    }

    /**
     * Unlike hidePopup, requireActivity throws IllegalStateException when the fragment is not
     * attached, so call this only while attached.
     */
    fun hidePopupRequired() {
        if (requireActivity() is BaseDialogActivity) (requireActivity() as BaseDialogActivity).dismissProgressDialog()
    }

    fun hideKeyboard() {
        if (this::binding.isInitialized) {
            val context = context
            if (context != null) {
                val imm = context.getSystemService(Strings.decrypt("", "")) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.root.windowToken, 2)
            }
        }
    }

    /**
     * Same dismissal as hidePopupRequired, but it goes through the nullable activity, so it is a
     * no-op when detached.
     */
    fun hideHint() {
        if (activity is BaseDialogActivity) {
            (activity as BaseDialogActivity).dismissProgressDialog()
        }
    }

    fun restoreHint() = hideHint()

    fun showHintRes(hintTextRes: Int) {
        if (requireActivity() is BaseDialogActivity) {
            (requireActivity() as BaseDialogActivity).showHintResourceWith(
                hintTextRes,
                requireActivity().getSupportFragmentManager()
            )
        }
    }

    fun showHint(hintText: String = "") {
        if (requireActivity() is BaseDialogActivity) {
            (requireActivity() as BaseDialogActivity).showHintDialog(
                hintText,
                requireActivity().getSupportFragmentManager()
            )
        }
    }

    /**
     * Subclasses return false to skip all three AnalyticsTracker calls in the lifecycle methods.
     */
    open val isTrackingEnabled: Boolean
        get() = true

    /**
     * @param inflater LayoutInflater
     * @param container ViewGroup?
     * @return VB
     */
    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun initViews()

    /**
     * @return String
     */
    abstract fun getScreenName(): String

    /**
     * A property getter named getScreenName would clash on the JVM with the abstract
     * getScreenName(), so the getter is renamed.
     */
    @get:JvmName("screenNameValue")
    val screenName: String get() = getScreenName()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Assigned before returning so that onViewCreated, initViews and hideKeyboard can reach
        // the views.
        binding = createBinding(inflater, container)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        if (this.isTrackingEnabled) {
            AnalyticsTracker.logScreenPause(getScreenName() + Strings.decrypt("", ""))
        }
    }

    override fun onResume() {
        super.onResume()
        if (this.isTrackingEnabled) {
            AnalyticsTracker.logScreenResume(getScreenName() + Strings.decrypt("", ""))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (this.isTrackingEnabled) {
            AnalyticsTracker.logScreenCreated(getScreenName() + Strings.decrypt("", ""))
        }

        // Block screen capture of this screen while the check is enabled
        if (PrivacyChecker.isEnabled()) {
            // The flag goes on the whole activity window, not only this fragment's view, and
            // nothing in this class clears it.
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        initViews()
    }
}
