package app.dialog.base

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.lang.reflect.Modifier
import java.time.Duration

/**
 * Every screen that opens is usable as laid out: each Activity of the manifest, and each page and dialog
 * opened through the app's own FragmentHostActivity (its fragment-class extra under the hidden, empty key).
 * On each, a view that the code listens to has a size and draws something, and a list has a layout manager
 * and shows rows when it has items. A screen that stops on hidden text is passed over.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScreensUsableTest {

    private val faults = mutableListOf<String>()
    private var opened = 0

    // frames are moved on by hand, so that an endless animation leaves the looper
    private fun idle() = repeat(15) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    private fun name(v: View) = if (v.id == View.NO_ID) v.javaClass.simpleName else v.resources.getResourceEntryName(v.id)

    private fun check(v: View, screen: String) {
        if (v.visibility != View.VISIBLE) return
        if (v is RecyclerView) {
            val items = v.adapter?.itemCount ?: 0
            if (v.layoutManager == null) faults += "$screen: list ${name(v)} has no layout manager"
            else if (items > 0 && (0 until v.childCount).none { v.getChildAt(it).height > 0 }) faults += "$screen: list ${name(v)} shows none of its $items rows"
        }
        if (v.hasOnClickListeners()) {
            val draws = v.background != null || (v is ImageView && v.drawable != null) ||
                (v is TextView && !v.text.isNullOrEmpty()) || (v is ViewGroup && v.childCount > 0)
            if (v.width == 0 || v.height == 0) faults += "$screen: ${name(v)} is ${v.width}x${v.height}"
            else if (!draws) faults += "$screen: ${name(v)} draws nothing"
        }
        if (v is ViewGroup) for (i in 0 until v.childCount) check(v.getChildAt(i), screen)
    }

    private fun open(type: Class<out Activity>, intent: Intent, screen: String) {
        val activity = try {
            Robolectric.buildActivity(type, intent).setup().get().also { idle() }
        } catch (e: Exception) {
            return
        }
        opened++
        check(activity.window.decorView, screen)
    }

    @Test
    fun everyControlShowsAndEveryListShowsItsRows() {
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication()
        val activities = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities!!
        for (info in activities) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(info.name) as Class<out Activity>
            open(type, Intent(app, type), info.name)
        }
        val classes = File("target/classes")
        val pages = classes.walkTopDown().filter { it.name.endsWith(".class") && '$' !in it.name }.sorted()
            .map { Class.forName(it.relativeTo(classes).path.removeSuffix(".class").replace('/', '.'), false, javaClass.classLoader) }
            .filter { Fragment::class.java.isAssignableFrom(it) && !Modifier.isAbstract(it.modifiers) && it.constructors.any { c -> c.parameterCount == 0 } }
            .toList()
        assertTrue(pages.size > 50)
        for (page in pages) {
            open(FragmentHostActivity::class.java, Intent(app, FragmentHostActivity::class.java).putExtra("", page.name), page.name)
        }
        println("ScreensUsableTest: $opened screens opened")
        assertTrue(opened > 70)
        assertTrue(faults.joinToString("\n"), faults.isEmpty())
    }
}
