/*
 * Hosts one Fragment chosen at runtime: launch packs the fragment's class name and a title into
 * Intent extras, and initViews instantiates that class by reflection and places it in
 * fragment_container.
 */
package app.dialog.base

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import app.databinding.ActivityBinding
import app.util3.StringDecoder as Strings

class FragmentHostActivity : BaseDialogActivity() {

    companion object {
        fun launch(context: Context, fragmentClass: Class<*>, fragmentName: String) {
            context.startActivity(
                Intent(context, FragmentHostActivity::class.java).apply {
                    // These extra keys must match the ones read by fragmentClassName and
                    // titleExtra, or the activity finds no class or title.
                    putExtra(Strings.decode("", ""), fragmentClass.name)
                    putExtra(Strings.decode("", ""), fragmentName)
                }
            )
        }
    }

    private val viewModel: ResourceViewModel by viewModels()
    override val presenter: ResourceViewModel get() = viewModel

    override val screenName: String get() = titleExtra ?: Strings.decode("", "")

    private val titleExtra by lazy {intent.getStringExtra(Strings.decode("", "")) }
    private val fragmentClassName by lazy { intent.getStringExtra(Strings.decode("", "")) }

    override val binding by lazy { ActivityBinding.inflate(layoutInflater) }

    override fun initViews() {
        try {
            // Needs a public no-argument constructor; a missing extra makes the cast fail, and the
            // catch below then leaves the container empty.
            val fragment =
                (fragmentClassName?.let { Class.forName(it) }?.newInstance() as Fragment)

            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit()
        }
        catch ( ex: Exception) {
            ex.printStackTrace()
        }
    }

}
