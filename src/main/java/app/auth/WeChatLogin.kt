/*
 * Runs WeChat sign-in as a process-wide singleton. sendAuthRequest checks that WeChat is
 * installed, can show a progress dialog, and sends a SendAuth request tagged with authState.
 * handleAuthResponse later compares the returned state with authState, branches on the error code
 * and passes a returned code to UserRepository.login through a proxy callback. The app id and the
 * IWXAPI are each built lazily once and then reused. A single shared dialog instance is dismissed
 * on most outcomes.
 */
package app.auth

import androidx.lifecycle.ApplicationLifecycleObserver
import androidx.lifecycle.lifecycleScope
import app.calvator.dialog.CalvaTorDialog
import app.dialog.base.AppResources
import app.dialog.base.AppSettingsRepository
import app.dialog.base.BaseDialogActivity
import app.dialog2.ActionCallbacks
import app.dialog2.UserRepository
import app.util3.StringDecoder as Strings
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.util2.AppContextHolder
import app.util2.ToastUtil
import CalsaBex.AdErrorLogger
import CyroLix.AnalyticsTracker
import app.util.ToastHelper as UiMessages

object WeChatLogin {

    private val logTag = Strings.decode("", "")
    /**
     * Read on first access only; a null result is cached, so the app id stays null for the rest of
     * the process.
     */
    private val appIdLazy = lazy { AppSettingsRepository.getSettings()?.wechatAppId }
    val appId: String?
        get() = appIdLazy.value
    /**
     * Callers set this before sendAuthRequest so the response can be matched; if both sides are
     * null they compare equal and the check passes.
     */
    var authState: String? = null
    private var loginDialog: CalvaTorDialog? = null

    private val wxApiLazy = lazy {
        // With no app id, wxApi is null, so sendAuthRequest treats WeChat as not installed and
        // returns early.
        val id = appId ?: return@lazy null
        // Throws if the holder has no context when wxApi is first read.
        val context = AppContextHolder.appContext!!
        WXAPIFactory.createWXAPI(context, id, false)
    }
    val wxApi: IWXAPI?
        get() = wxApiLazy.value

    fun dismissDialog() {
        val dialog = loginDialog ?: return
        // The isAdded guard skips a dialog that was never shown or is already gone.
        if (dialog.isAdded) {
            dialog.dismissAllowingStateLoss()
        }
    }

    fun sendAuthRequest(host: BaseDialogActivity? = null) {
        // Comparing against true makes a null API count as not installed.
        if (wxApi?.isWXAppInstalled != true) {
            AdErrorLogger.log("", "", ToastUtil)
            return
        }
        // Without a host the request is still sent, just with no progress dialog.
        host?.let(::showLoginDialog)
        val request = SendAuth.Req().apply {
            scope = Strings.decode("", "")
            state = authState
        }
        wxApi?.sendReq(request)
        ApplicationLifecycleObserver.SINGLETON.setCanChangeIcon(false)
    }

    fun showLoginDialog(host: BaseDialogActivity) {
        // The instance is created once and reused, and it is dismissed first if already added so
        // show is never called on an attached fragment.
        if (loginDialog == null) {
            loginDialog = CalvaTorDialog()
        }
        val dialog = loginDialog ?: return
        if (dialog.isAdded) {
            dialog.dismissAllowingStateLoss()
        }
        loginDialog?.show(host.getSupportFragmentManager(), Strings.decode("", ""))
    }

    fun handleAuthResponse(activity: BaseDialogActivity, response: AuthResult, callback: ActionCallbacks?) {
        // A mismatched state is treated as a failure and reported through onRetry, whatever the
        // error code.
        if (response.state != authState) {
            dismissDialog()
            UiMessages.showToast(AppResources.string.wechat_login_failed)
            callback?.onRetry()
            return
        }

        when (response.errorCode) {
            -4 -> {
                dismissDialog()
                UiMessages.showToast(AppResources.string.wechat_login_denied)
                callback?.onError()
            }
            -2 -> {
                dismissDialog()
                UiMessages.showToast(AppResources.string.wechat_login_cancelled)
                callback?.onDismiss2()
            }
            0 -> {
                val code = response.code
                // A success without a code dismisses and toasts but notifies no callback.
                if (code == null) {
                    dismissDialog()
                    UiMessages.showToast(AppResources.string.wechat_login_failed)
                    return
                }
                // The login result reaches the caller only through the proxy, which adds
                // analytics, toasts and dismissal around the delegate.
                UserRepository.login(
                    activity.lifecycleScope,
                    1,
                    code,
                    AuthCallbackProxy(callback),
                )
            }
            else -> {
                dismissDialog()
                UiMessages.showToast(AppResources.string.wechat_login_failed)
                callback?.onRetry()
            }
        }
    }

    /**
     * Only onConfirm and onRetry reach the delegate; onDismiss2 and onError are swallowed.
     */
    private class AuthCallbackProxy(
        private val delegate: ActionCallbacks?,
    ) : ActionCallbacks {
        override fun onConfirm() {
            AnalyticsTracker.logEvent(Strings.decode("", ""))
            UiMessages.showToast(AppResources.string.wechat_login_success)
            delegate?.onConfirm()
            // Dismissal happens after the delegate has run.
            dismissDialog()
        }

        override fun onRetry() {
            AnalyticsTracker.logEvent(Strings.decode("", ""))
            delegate?.onRetry()
            dismissDialog()
            UiMessages.showToast(AppResources.string.wechat_login_failed)
        }

        override fun onDismiss2() = Unit

        override fun onError() = Unit
    }
}
