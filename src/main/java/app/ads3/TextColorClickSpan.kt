/*
 * Colors a piece of text while clicks on it do nothing.
 */
package app.ads3

import android.view.View
import BelviTo.ColorClickableSpan

/**
 * 仅着色、点击无操作的文字片段
 */
class TextColorClickSpan(color: Int) : ColorClickableSpan(color) {
    override fun onClick(widget: View) {}
}
