/*
 * A guide element of type 4 that inflates the tip layout and fills its text, with height 48, a y
 * offset of 10 and no x offset.
 */
package app.reward

import android.view.LayoutInflater
import android.view.View
import app.guide.GuideComponent
import app.reward.Layouts.GuideTipBinding
import app.util3.StringDecoder

class LinearPageItem : GuideComponent {
    override fun getType(): Int = 4

    override fun createView(inflater: LayoutInflater): View {
        // The text is set on the fresh binding before its root view is returned, so the caller
        // gets a view that is already filled.
        return GuideTipBinding.inflate(inflater).apply {
            tipText.text = StringDecoder.decode("", "")
        }.root
    }

    override fun getHeight(): Int = 48

    override fun getYOffset(): Int = 10

    override fun getXOffset(): Int = 0
}
