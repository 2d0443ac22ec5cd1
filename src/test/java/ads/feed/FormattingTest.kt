/*
 * Checks the Formatting helpers by their exact output strings.
 */
package ads.feed

import org.junit.Assert.assertEquals
import org.junit.Test

class FormattingTest {
    @Test
    fun fieldStepsWriteValueThenLabelAndClosingStepGivesTheWholeText() {
        val builder = StringBuilder("Item(")
        Formatting.appendInt(builder, 7, "b=", "")
        Formatting.appendField(builder, null, "c=", "")
        // appendInt writes the value before the label, giving 7 then b=; a null field is written
        // as the text null.
        assertEquals("Item(7b=nullc=", builder.toString())
        assertEquals("Item(7b=nullc=true)", Formatting.appendAndClose(builder, true, ')'))
        // finish appends to the same builder that appendAndClose already filled, so its text
        // extends the earlier result.
        assertEquals("Item(7b=nullc=true)x'}", Formatting.finish(builder, "x", "'}"))
    }

    @Test
    fun labelFirstStepsAndDigitFaces() {
        assertEquals("slot=42", Formatting.appendTextAndInt("slot=", "", StringBuilder(), 42))
        assertEquals("v12", Formatting.create("v").append(12).toString())
        assertEquals("000", Formatting.zeros(3))
    }
}
