/*
 * Checks, under Robolectric, that every listed view binding class inflates its layout and returns
 * a root view. The test finds each class's static inflate(LayoutInflater, ViewGroup, boolean) by
 * reflection and calls it with an inflater and a shared FrameLayout parent. Any exception thrown
 * inside inflate fails the test through the reflective call.
 */
package app.binding2

import android.view.LayoutInflater
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BatteryBindingsTest {

    /** Each hand-written binding of the battery pages finds all its views in the layout it inflates. */
    @Test
    fun everyBindingInflatesItsLayout() {
        // Wrapping the application in an AppCompat theme gives layouts that use AppCompat theme
        // attributes something to resolve them against.
        val context = ContextThemeWrapper(
            RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar
        )
        val inflater = LayoutInflater.from(context)
        // This parent only supplies layout params, because attachToParent is false. It never
        // receives children, so one instance serves every binding.
        val parent = FrameLayout(context)
        val bindings = listOf(
            BatteryInfoBinding::class.java, BatteryDetailBinding::class.java, ChargeAnimBinding::class.java,
            ChargeRecordBinding::class.java, ChargeSettingsBinding::class.java, ChargeSkillBinding::class.java,
            ChargeTaskBinding::class.java, ChargingPanelBinding::class.java, DatePickerLayoutBinding::class.java,
            GuessQuestionBinding::class.java, KnowledgeBinding::class.java, CalendarNoteBinding::class.java,
            ItemChargeHistoryBinding::class.java, TextRowAlphaBinding::class.java, ItemTextAlphaBinding::class.java,
            ItemRecordBinding::class.java, ItemDateBinding::class.java, SkillItemBinding::class.java,
            ItemTaskBinding::class.java, DiaryItemBinding::class.java,
            app.binding.FunctionItemBinding::class.java, app.binding.ItemFunctionBinding::class.java,
        )
        for (type in bindings) {
            // javaPrimitiveType matches the primitive boolean parameter. Boolean::class.java would
            // ask for java.lang.Boolean, and getMethod would throw NoSuchMethodException.
            val inflate = type.getMethod(
                "inflate", LayoutInflater::class.java, android.view.ViewGroup::class.java, Boolean::class.javaPrimitiveType
            )
            // The receiver is null because inflate is static.
            val binding = inflate.invoke(null, inflater, parent, false) as ViewBinding
            // The binding's simple name is the failure message, so a failing run names the
            // binding.
            assertNotNull(type.simpleName, binding.root)
        }
    }
}
