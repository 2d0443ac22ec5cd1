package app.util3

import android.view.LayoutInflater
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Numeric resource ids written in the code keep naming the resources they stand for at run time. */
@RunWith(RobolectricTestRunner::class)
class AppResourceIdsTest {
    private val res = RuntimeEnvironment.getApplication().resources

    @Test
    fun everyPinnedIdNamesItsResource() {
        for (group in AppResourceIds::class.java.declaredClasses) {
            if (group.simpleName == "AnimIds") continue // aapt keeps type 0x01 for attr
            for (field in group.declaredFields) {
                val id = field.getInt(null)
                assertEquals(field.name, res.getResourceEntryName(id))
            }
        }
    }

    @Test
    fun literalLayoutInflatesWithLiteralViewIds() {
        // app/binding2/ChargeRecordBinding: layout 2131493131 holding the list 2131298253
        val root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(2131493131, null, false)
        assertNotNull(root.findViewById(2131298253))
        // app/battery4/FunctionMapper: a tab title string and a tab icon
        assertEquals("string", res.getResourceTypeName(2131821067))
        assertNotNull(res.getDrawable(2131231654, null))
    }

    @Test
    fun handWrittenBindingFindsItsViewsByNumber() {
        // app/ui/binding/ItemRowBinding inflates app/cardflip/AppIds' layout and finds nine views by their ids
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        assertNotNull(app.ui.binding.ItemRowBinding.inflate(inflater).root)
    }
}
