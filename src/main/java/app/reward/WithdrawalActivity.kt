/*
 * A dialog-styled screen that lists withdrawal records. initViews places the title bar below the
 * status bar, attaches the record adapter, then collects the view model's records into that
 * adapter. It asks the view model to load page type 1 only after that collector is launched. The
 * screen's binding comes from a lazy property, so it is inflated the first time initViews touches
 * it.
 */
package app.reward

import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.dialog.base.BaseDialogActivity
import app.util3.StringDecoder
import app.helper.ActivityHelper
import state.WithdrawalViewModel as WithdrawalRecordViewModel

class WithdrawalActivity : BaseDialogActivity() {

    private val viewBinding by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        Layouts.WithdrawalActivityBinding.inflate(layoutInflater)
    }

    private val viewModel by viewModels<WithdrawalRecordViewModel>()
    override val presenter get() = viewModel
    private val adapter by lazy { WithdrawalRecordAdapter(this) }
    /**
     * Page type passed to loadRecords; nothing here changes it from 1.
     */
    private var pageType: Int = 1

    override fun initViews() {
        ActivityHelper.setupStatusBar(this, -1, true)
        // Push the title bar below the status bar
        (binding.titleBar.layoutParams as LinearLayout.LayoutParams).setMargins(0, ActivityHelper.getStatusBarHeight(this), 0, 0)
        binding.titleBar.reset()
        binding.titleBar.setTitle(StringDecoder.decode("", ""))
        binding.recyclerView.adapter = adapter

        lifecycleScope.launchWhenCreated {
            // Collection starts each time the screen reaches RESUMED and is cancelled when it
            // leaves that state, so the list is only updated while the screen is in front.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.records.collect {
                    // Null emissions are skipped; each non-null list goes to updateItems with
                    // true.
                    it?.let { records -> adapter.updateItems(records, true) }
                }
            }
        }

        viewModel.loadRecords(pageType)
    }

    override val screenName: String get() = StringDecoder.decode("", "")

    override val binding: Layouts.WithdrawalActivityBinding get() = viewBinding

}
