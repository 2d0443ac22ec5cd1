/*
 * Dialog-based activity that hosts PageListFragment. Its overrides hand the base class its
 * binding, presenter and screen name, and initViews places the fragment.
 */
package app.home

import android.annotation.SuppressLint
import androidx.activity.viewModels
import app.databinding.AdManagerProvider
import app.dialog.base.BaseDialogActivity
import app.dialog.base.ResourceViewModel
import app.util3.StringDecoder as Strings
import app.util.appinfo.AppGlobals

class LessonListActivity : BaseDialogActivity() {
    private val viewModel: ResourceViewModel by viewModels()

    /**
     * Inflated on first access, so every read of binding returns the same views.
     */
    private val bindingLazy: AdManagerProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        AdManagerProvider.inflate(layoutInflater)
    }

    override val screenName: String get() {
        return Strings.decode("", "")
    }

    override val presenter: ResourceViewModel get() {
        return viewModel
    }

    @SuppressLint("")
    override fun initViews() {
        // commitAllowingStateLoss still commits after state is saved, though the addition may be
        // lost on restore.
        supportFragmentManager.beginTransaction().add(AppGlobals.LoginCallback.container, PageListFragment()).commitAllowingStateLoss()
    }

    override val binding: AdManagerProvider get() {
        return bindingLazy
    }

}
