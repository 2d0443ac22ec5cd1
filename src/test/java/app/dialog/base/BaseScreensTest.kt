package app.dialog.base

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.util2.AppContextHolder
import neo.android.ctscroge.tjb.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A screen on each base opens through the app's own code: FragmentHostActivity (BaseDialogActivity)
 * shows its hint dialog (MessageDialogFragment, a BaseBindingDialogFragment) and its spinner dialog,
 * whose list is a SpinnerAdapter (BaseListAdapter). Looked up by name: the screens join the build as
 * the helpers they call do, and the test waits for them.
 */
@RunWith(RobolectricTestRunner::class)
class BaseScreensTest {

    private fun inBuild(name: String): Class<*>? =
        try { Class.forName(name) } catch (e: ClassNotFoundException) { null }

    private fun dialog(activity: FragmentActivity, name: String): DialogFragment =
        activity.supportFragmentManager.fragments.first { it.javaClass.name == name } as DialogFragment

    @Test
    fun activityOpensItsHintAndListDialogs() {
        val host = inBuild("app.dialog.base.FragmentHostActivity")
        assumeTrue("FragmentHostActivity is not in the build yet", host != null)
        AppContextHolder.init(RuntimeEnvironment.getApplication())

        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(host as Class<out Activity>).setup().get() as FragmentActivity
        assertNotNull(activity.findViewById(R.id.fragment_container))

        host.getMethod("showHintText", String::class.java).invoke(activity, "hint")
        shadowOf(Looper.getMainLooper()).idle()
        val hint = dialog(activity, "app.calvator.dialog.MessageDialogFragment")
        assertTrue(hint.dialog!!.isShowing)
        assertEquals("hint", hint.requireView().findViewById<TextView>(R.id.hintView)!!.text.toString())

        host.getMethod("showMessageDialog").invoke(activity)
        shadowOf(Looper.getMainLooper()).idle()
        val spinner = dialog(activity, "app.calvator.dialog.SpinnerDialog")
        assertTrue(spinner.dialog!!.isShowing)
        assertEquals(3, spinner.requireView().findViewById<RecyclerView>(R.id.list)!!.adapter!!.itemCount)
    }
}
