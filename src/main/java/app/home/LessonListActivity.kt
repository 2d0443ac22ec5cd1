package app.home

import android.annotation.SuppressLint
import androidx.activity.viewModels
import app.databinding.AdManagerProvider
import app.dialog.base.BaseDialogActivity
import app.dialog.base.ResourceViewModel
import app.util3.StringDecoder as Strings

class LessonListActivity : BaseDialogActivity() {
    private val viewModel: ResourceViewModel by viewModels()

    private val binding: AdManagerProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        AdManagerProvider.inflate(layoutInflater)
    }

    override fun getScreenName(): String {
        return Strings.decode("", "")
    }

    override fun getPresenter(): ResourceViewModel {
        return viewModel
    }

    @SuppressLint("")
    override fun initViews() {
        supportFragmentManager.beginTransaction().add(AppGlobals.LoginCallback.container, PageListFragment()).commitAllowingStateLoss()
    }

    override fun getBinding(): AdManagerProvider {
        return binding
    }

}
