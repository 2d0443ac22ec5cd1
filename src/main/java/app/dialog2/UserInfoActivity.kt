/*
 * Shows a list of functions and acts on each selection: one code opens a web page, one restarts
 * the activity's own intent under a package-based action, and one shows a cancel dialog whose
 * callback asks the view model to delete the account. The activity is its own item listener and
 * dialog listener, so it passes itself to the lazily created adapter and dialog. A coroutine
 * collects the deletion results. For each non-null result, it logs, signs the user out and starts
 * a new task that replaces the old one.
 */
package app.dialog2

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.core.app.proto.AccountDel
import androidx.lifecycle.lifecycleScope
import CalsaBex.AdErrorLogger
import app.databinding.ActivityUserInfoBinding
import app.dialog.base.BaseDialogActivity
import app.dialog2.UserRepository
import app.helper.ActivityHelper
import app.util2.ToastUtil
import app.util3.StringDecoder as Strings
import app.webpage.WebViewActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlin.LazyThreadSafetyMode

/**
 * The activity has a list of function the user can choose
 */
class UserInfoActivity : BaseDialogActivity(), FunctionSelectListener, CancelListener {
    override val binding: ActivityUserInfoBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityUserInfoBinding.inflate(layoutInflater)
    }

    override val presenter: DeleteAccountViewModel by viewModels()

    private val dialog: CancelDialogFragment by lazy { CancelDialogFragment(this) }

    private val adapter: FunctionItemAdapter by lazy { FunctionItemAdapter(this, this) }

    override val screenName: String get() = Strings.decode("", "")

    override fun initViews() {
        ActivityHelper.setLightStatusBar(this, false)

        binding.backButton.setOnClickListener {
            finish()
        }

        binding.recyclerView.adapter = adapter

        // The list is filled once from the current value of functions, and later changes to it are
        // not collected here.
        adapter.updateItems(presenter.functions.value, true)

        lifecycleScope.launchWhenCreated {
            presenter.deleteResult.collect(AccountDeleteCollector(this@UserInfoActivity))
        }
    }

    /**
     * Logs the user out and starts a fresh task once the account is deleted
     */
    class AccountDeleteCollector(private val context: Context) :
        FlowCollector<AccountDel.AccountDelResp?> {
        override suspend fun emit(value: AccountDel.AccountDelResp?) {
            // A null response is ignored, so only a real response leads to logout.
            value?.let {
                AdErrorLogger.log(Strings.decode("", ""), Strings.decode("", ""), ToastUtil)
                UserRepository.logout()
                val intent = Intent(context.packageName + Strings.decode("", ""))
                intent.addCategory(Strings.decode("", ""))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // CLEAR_TASK only takes effect together with NEW_TASK, and the pair removes every
                // activity in the current task before the new one starts.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                context.startActivity(intent)
            }
        }
    }

    override fun onFunctionSelected(code: Int) {
        when (code) {
            2 -> {
                WebViewActivity.open(this, Strings.decode("", ""))
            }
            3 -> {
                intent.action = packageName + Strings.decode("", "")
                startActivity(intent)
            }
            4 -> {
                dialog.show(supportFragmentManager, Strings.decode("", ""))
            }
        }
    }

    /**
     * The dialog's cancel callback starts the deletion, and its outcome comes back through
     * deleteResult.
     */
    override fun onCancel() {
        presenter.deleteAccount()
    }
}
