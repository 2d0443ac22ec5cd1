/*
 * A guide element that inflates the constraint item layout, with type 5, height 32 and no offset
 * on either axis.
 */
package app.reward

import android.view.LayoutInflater
import android.view.View
import app.guide.GuideComponent
import app.reward.Layouts.ConstraintItemBinding

class ConstraintPageItem : GuideComponent {
    override fun getType(): Int = 5

    override fun createView(inflater: LayoutInflater): View {
        return ConstraintItemBinding.inflate(inflater).root
    }

    override fun getHeight(): Int = 32

    override fun getYOffset(): Int = 0

    override fun getXOffset(): Int = 0
}
