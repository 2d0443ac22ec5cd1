/*
 * Base class for dialog fragments whose content comes from a view binding. onCreateView inflates
 * the binding through inflateBinding, then onViewCreated sizes and styles the dialog window from
 * the overridable getters, reports the screen to the analytics tracker and calls initViews. Many
 * differently named properties and methods are aliases that write the same dismiss listener or
 * forward to the same host call. The host helpers reach the activity only when it is a
 * BaseDialogActivity. show and showNow add the fragment through a transaction that tolerates state
 * loss, and skip the add while the fragment is attached or being removed.
 */
package app.dialog.base

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.CallSuper
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import CyroLix.AnalyticsTracker
import app.reward.WalletItemCallback
import app.util2.PrivacyChecker
import app.util3.StringDecoder as Strings

abstract class BaseBindingDialogFragment<VB : ViewBinding> : DialogFragment() {

    /**
     * Assigned in onCreateView, so reading it earlier throws; isBindingInitialized tells whether
     * it is set yet.
     */
    lateinit var binding: VB

    /**
     * configurer, activityCallback and onDismissListener delegate to this property, so setting any
     * of them replaces this single listener, which onDismiss runs.
     */
    var dismissListener: ActivityConfigurer? = null
    var configurer: ActivityConfigurer? by this::dismissListener
    var activityCallback: ActivityConfigurer? by this::dismissListener
    fun registerActivityCallback(listener: ActivityConfigurer?) = setOnDismissListener(listener)
    fun setWalletItemCallback(callback: WalletItemCallback?) { dialogListener = callback }
    @set:JvmName("changeOnDismissListener")
    var onDismissListener: ActivityConfigurer? by this::dismissListener
    var dialogListener: WalletItemCallback? = null

    /**
     * Setting this also pushes the value to the current dialog; outsideTouchCancelable reads and
     * writes this same field.
     */
    @set:JvmName("changeOutsideTouchCancelable")
    var isOutsideTouchCancelable: Boolean = true
        set(value) { field = value; setOutsideTouchCancelable(value) }
    @set:JvmName("changeTouchCancelable")
    var outsideTouchCancelable: Boolean by this::isOutsideTouchCancelable

    /**
     * While dialog is null, only the stored field changes.
     */
    open fun setOutsideTouchCancelable(canTouch: Boolean) {
        dialog?.setCanceledOnTouchOutside(canTouch)
    }

    fun setOnDismissListener(listener: ActivityConfigurer?) {
        this.dismissListener = listener
    }

    fun setActivityConfigurer(listener: ActivityConfigurer?) = setOnDismissListener(listener)

    abstract fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): VB

    abstract fun initViews()
    abstract fun getScreenName(): String

    @get:JvmName("screenNameValue")
    val screenName: String get() = getScreenName()

    /**
     * The defaults give a full-width, content-high, centred window dimmed by half; onViewCreated
     * reads these once when the view is created.
     */
    open fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    open fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    open fun getGravity(): Int = Gravity.CENTER
    /**
     * Zero means the window keeps its default animations, because onViewCreated calls
     * setWindowAnimations only for non-zero values.
     */
    open fun getWindowAnimations(): Int = 0
    open fun getDimAmount(): Float = 0.5f

    open fun isTrackingEnabled(): Boolean = true

    val isBindingInitialized: Boolean
        get() = ::binding.isInitialized

    /**
     * These aliases each end in one of the host helpers below; for example, hideLoading and
     * dismissSheetTwo both call dismissHostProgress.
     */
    fun requestHostSheetOne() = closeHostSheet()
    fun requestHostSheetTwo() = dismissHostProgress()
    fun dismissSheetTwo() = dismissHostProgress()
    fun notifyHostDismissOne() = notifyHostDismiss()
    fun showLoading(text: String = "") = showHostHint(text)
    fun hideLoading() = dismissHostProgress()
    fun dismissLoading() = dismissHostProgress()
    fun setHostHint(text: String = "") = showHostHint(text)
    open fun initData() {}
    fun hideDialog() = notifyHostDismiss()
    fun notifyFragmentDismissed() = closeHostSheet()

    /**
     * Calls dismissBindingDialog on the host, just as notifyHostDismiss does; when the fragment is
     * detached or the host is another activity type, nothing happens.
     */
    fun closeHostSheet() {
        if (activity != null && activity is BaseDialogActivity) {
            (activity as BaseDialogActivity).dismissBindingDialog()
        }
    }

    fun showHostProgress() {
        if (activity != null && activity is BaseDialogActivity) {
            (activity as BaseDialogActivity).showBindingDialog()
        }
    }

    fun dismissHostProgress() {
        if (activity != null && activity is BaseDialogActivity) {
            (activity as BaseDialogActivity).dismissProgressDialog()
        }
    }

    fun showHostHint(text: String = "") {
        if (activity != null && activity is BaseDialogActivity) {
            (activity as BaseDialogActivity).showHintDialog(
                text,
                requireActivity().supportFragmentManager
            )
        }
    }

    fun showHostHintResource(resId: Int) {
        if (activity != null && activity is BaseDialogActivity) {
            (activity as BaseDialogActivity).showHintResourceWith(
                resId,
                requireActivity().supportFragmentManager
            )
        }
    }

    fun notifyHostDismiss() {
        if (activity != null && activity is BaseDialogActivity) {
            (activity as BaseDialogActivity).dismissBindingDialog()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Stored before returning so that initViews, called from onViewCreated, can use binding.
        binding = inflateBinding(inflater, container)
        return binding.root
    }

    @CallSuper
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the framework's own dismissal handling; the listener receives the host
        // activity, and requireActivity throws if the fragment is no longer attached.
        dismissListener?.configure(requireActivity())
    }

    override fun onPause() {
        super.onPause()
        // Returning false from isTrackingEnabled turns off the pause, resume and created reports
        // alike.
        if (isTrackingEnabled()) {
            AnalyticsTracker.onScreenPause(getScreenName() + Strings.decode("", ""))
        }
    }

    override fun onResume() {
        super.onResume()
        if (isTrackingEnabled()) {
            AnalyticsTracker.onScreenResume(getScreenName() + Strings.decode("", ""))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val dialog = dialog
        if (dialog != null) {
            val window: Window? = dialog.window
            if (window != null) {
                window.setLayout(getWidth(), getHeight())
                window.setGravity(getGravity())
                window.setDimAmount(getDimAmount())

                // FLAG_SECURE keeps the window out of screenshots and non-secure displays whenever
                // PrivacyChecker reports it is enabled.
                if (PrivacyChecker.isEnabled()) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
                }
                if (getWindowAnimations() != 0) {
                    window.setWindowAnimations(getWindowAnimations())
                }

                // FLAG_DIM_BEHIND makes the dim amount set above take effect.
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                window.setType(WindowManager.LayoutParams.LAST_APPLICATION_WINDOW)

                // A transparent window background lets the bound layout's own background and shape
                // show instead of the default dialog frame.
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }

        if (isTrackingEnabled()) {
            AnalyticsTracker.onScreenCreated(getScreenName() + Strings.decode("", ""))
        }

        // Called last, after window setup and the created report, so subclasses see a configured
        // window and an initialized binding.
        initViews()
    }

    override fun dismissAllowingStateLoss() {
        // Dismissing a fragment that is not added is ignored rather than passed on to
        // DialogFragment.
        if (isAdded) {
            super.dismissAllowingStateLoss()
        }
    }

    override fun dismiss() {
        if (isAdded) {
            super.dismiss()
        }
    }

    override fun show(manager: androidx.fragment.app.FragmentManager, tag: String?) {
        try {
            // The guard keeps a repeated show from trying to add this same instance a second time.
            if (!isAdded && !isVisible && !isRemoving) {
                val transaction = manager.beginTransaction()
                transaction.add(this, tag)
                // Allowing state loss lets the commit go through after the host has saved its
                // state; any exception is swallowed, so a failed show just leaves the dialog
                // hidden.
                transaction.commitAllowingStateLoss()
            }
        } catch (e: Exception) {
            // Showing is best-effort; failures are ignored.
        }
    }

    companion object {
        /** A dialog of [layoutResId] bound as [VB] (see [LayoutDialogFragment]). */
        inline fun <reified VB : ViewBinding> create(
            layoutResId: Int, screenName: String, gravity: Int, dimAmount: Float, disablePopupOut: Boolean,
            disablePopupIn: Boolean, outsideTouchCancelable: Boolean, noinline onInflated: (VB) -> Unit
        ): LayoutDialogFragment<VB> = LayoutDialogFragment<VB>().also {
            // The reified VB is captured as a Class so that LayoutDialogFragment can bind the
            // layout at runtime; every argument is copied into its fields before the fragment is
            // returned.
            it.bindingClass = VB::class.java; it.layoutResId = layoutResId; it.dialogScreenName = screenName
            it.dialogGravity = gravity; it.dialogDimAmount = dimAmount; it.disablePopupOut = disablePopupOut
            it.disablePopupIn = disablePopupIn; it.outsideTouchCancelable = outsideTouchCancelable; it.onInflated = onInflated
        }
    }

    override fun showNow(manager: androidx.fragment.app.FragmentManager, tag: String?) {
        // Same guard as show, but the commit runs synchronously and exceptions are not caught
        // here.
        if (!isAdded && !isVisible && !isRemoving) {
            val transaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commitNowAllowingStateLoss()
        }
    }
}
