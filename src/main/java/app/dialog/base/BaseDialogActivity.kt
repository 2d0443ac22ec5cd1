/*
 * Base activity that sets up a ViewBinding layout, screen orientation, an optional FLAG_SECURE
 * window flag and lifecycle analytics, and supplies dialog fragments for subclasses. onCreate runs
 * these steps in order: it attaches the binding root as content, then applies orientation, then
 * the secure flag, then calls initViews. Each dialog is created on first use and then reused. The
 * show helpers call show only when that fragment is not already added. Lifecycle hooks log to
 * AnalyticsTracker only while isTrackingEnabled returns true.
 */
package app.dialog.base

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import app.calvator.dialog.AutoProgressDialog
import app.calvator.dialog.MessageDialogFragment
import app.calvator.dialog.SpinnerDialog
import app.calvator.dialog.TransparentProgressDialog
import CyroLix.AnalyticsTracker
import app.util2.PrivacyChecker
import app.util2.isTranslucentOrFloating
import app.util3.StringDecoder as Strings

abstract class BaseDialogActivity : AppCompatActivity() {

    abstract fun initViews()
    abstract val binding: ViewBinding
    abstract val screenName: String
    abstract val presenter : ResourceViewModel

    /**
     * One shared instance sits behind showLoading, showHintText and the hint resource helpers, and
     * hideLoading or dismissLoading dismisses it.
     */
    val progressDialog by lazy {
        MessageDialogFragment()
    }

    /**
     * The dialog class is chosen from accountId on first access, and that choice is fixed for this
     * activity instance because the lazy value is cached.
     */
    val bindingDialog: BaseBindingDialogFragment<out ViewBinding> by lazy {
        if (accountId == Strings.decode("", "")) {
            AutoProgressDialog()
        } else {
            TransparentProgressDialog()
        }
    }

    val messageDialog by lazy {
        SpinnerDialog()
    }



    @SuppressLint("SourceLockedOrientationActivity")
    private fun applyRequestedOrientation() {
        // Only API 26 exactly is checked, and on that version a translucent or floating activity
        // keeps whatever orientation it already had.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (isTranslucentOrFloating()) {
                // Skip setting orientation on Android 8.0 for translucent/floating activities
                return
            }
        }
        requestedOrientation = defaultOrientation()
    }

    /**
     * Subclasses can override this to specify their default orientation.
     */
    open fun defaultOrientation(): Int {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }


    /**
     * Subclasses can override this to control whether lifecycle events are tracked
     */
    open fun isTrackingEnabled(): Boolean {
        return true
    }

    open fun isEdgeToEdge(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Track activity created
        if (isTrackingEnabled()) {
            AnalyticsTracker.logCreate(screenName + Strings.decode("", ""))
        }
        // Set the content view
        setContentView(binding.root)
        applyRequestedOrientation()
        // Enable secure mode
        if (PrivacyChecker.isEnabled()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        // Runs last in onCreate, after the binding root is attached, so subclasses can read views
        // from binding here.
        initViews()


    }

    override fun onResume() {
        super.onResume()
        // Track activity resumed
        if (isTrackingEnabled()) {
            AnalyticsTracker.logResume(screenName + Strings.decode("", ""))
        }
    }

    override fun onPause() {
        super.onPause()
        // Track activity paused
        if (isTrackingEnabled()) {
            AnalyticsTracker.logPause(screenName + Strings.decode("", ""))
        }
    }

    override fun onBackPressed() {
        // super runs first, so the back press is logged even when the default handling finishes
        // the activity.
        super.onBackPressed()
        // Track back button press
        if (isTrackingEnabled()) {
            AnalyticsTracker.logBackPressed(screenName + Strings.decode("", ""))
        }
    }

    /**
     * Every loading alias goes to the same progressDialog, so a show from one alias and a hide
     * from another act on one shared fragment.
     */
    fun showLoading(hintText: String = "") = showHintText(hintText)
    fun showProgressDialog() = showHintText()
    fun hideLoading() = dismissProgressDialog()
    fun dismissLoading() = dismissProgressDialog()

    fun showHintText(hintText: String = "") {
        showHintDialog(hintText, supportFragmentManager)
    }

    fun showHintResource(@StringRes hintTextRes: Int) {
        showHintResourceWith(hintTextRes, supportFragmentManager)
    }

    fun showHintResourceWith(@StringRes hintTextRes: Int, supportFragmentManager: FragmentManager) {
        showHintDialog(getString(hintTextRes), supportFragmentManager)
    }

    fun showHintDialog(hintText: String = "", supportFragmentManager: FragmentManager) {
        // The hint is set before the isAdded check, so a call made while the dialog is already
        // showing still passes the new hint to it without showing it again.
        this.progressDialog.setHint(hintText)

        val tag = Strings.decode("", "")
        supportFragmentManager.findFragmentByTag(tag)

        // Guards against calling show twice on the same fragment instance, which FragmentManager
        // rejects with an IllegalStateException.
        if (progressDialog.isAdded.not()) {
            progressDialog.show(supportFragmentManager, Strings.decode("", ""))
        }
    }


    fun dismissProgressDialog() {
        if (progressDialog.isAdded
            && progressDialog.isAdded
        ) {
            // dismissAllowingStateLoss lets this run after onSaveInstanceState, for example from a
            // callback that arrives while the activity is stopped, without throwing.
            progressDialog.dismissAllowingStateLoss()
        }
    }

    fun showMessageDialog() {
        if (messageDialog.isAdded.not()) {
            messageDialog.show(supportFragmentManager, Strings.decode("", ""))
        }
    }

    fun showBindingDialog() {
        if (bindingDialog.isAdded.not()) {
            bindingDialog.show(supportFragmentManager, Strings.decode("", ""))
        }
    }

    fun dismissBindingDialog() {
        // Does nothing when the dialog was never shown or has already been removed, so repeated
        // calls have no effect.
        if (bindingDialog.isAdded.not()) {
            return
        }
        bindingDialog.dismissAllowingStateLoss()
    }

    @SuppressLint("RestrictedApi")
    fun configureStatusBar(dark: Boolean = false, fitSys: Boolean = false) {
        // With fitSys false, content draws behind the now transparent status bar, so layouts must
        // handle their own insets.
        WindowCompat.setDecorFitsSystemWindows(window, fitSys)
        window.statusBarColor = Color.TRANSPARENT
        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
        windowInsetsController?.show(WindowInsetsCompat.Type.statusBars())
        // Passing dark as true requests light status bar appearance, which means dark icons meant
        // for a light background.
        windowInsetsController?.isAppearanceLightStatusBars = dark
    }
}
