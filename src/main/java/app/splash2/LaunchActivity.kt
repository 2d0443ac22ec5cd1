package app.splash2

import android.os.Bundle
import app.dialog.base.BaseDialogActivity
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.dialog2.UserRepository
import app.launch.SplashViewModel
import app.session.SessionManager
import app.util3.StringDecoder
import kotlinx.coroutines.launch

/**
 * The launcher screen: asks for the user's eCPM level, shows the launch ad (slot 1013) when the
 * presenter allows that level, queues the follow-up ads and then opens the main screen.
 */
open class LaunchActivity : BaseDialogActivity() {

    override val binding: ViewBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { viewBindingFactory() }

    override val presenter: SplashViewModel by viewModels()

    /** Where the app was opened from; handed on to the main screen. */
    val sourceExtra: String? by lazy { intent.getStringExtra(StringDecoder.decode("", "")) }

    val screenTag: String get() = getTagOf(this)

    override val screenName: String get() = screenTag

    /** The user's eCPM level as last fetched. */
    val adLevel: Int get() = UserRepository.getEcpmLevel()

    override fun onCreate(savedInstanceState: Bundle?) {
        SessionManager.getInstance().attach(application)
        super.onCreate(savedInstanceState)
    }

    override fun initViews() {
        lifecycleScope.launch {
            DelayedAdSetup(this@LaunchActivity).run(this)
            NavigateToMainTask(this@LaunchActivity).run(this)
        }
    }

    companion object {
        /** The analytics tag of a launcher screen. */
        fun getTagOf(activity: LaunchActivity): String = activity.javaClass.simpleName
    }
}
