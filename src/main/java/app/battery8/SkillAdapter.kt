/*
 * Shows SkillItem rows in a list. It gives the base adapter a factory that builds each row's
 * binding and a step that fills the row with an item's text.
 */
package app.battery8

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding2.SkillItemBinding
import app.dialog.base.BaseListAdapter

class SkillAdapter(context: Context) :
    BaseListAdapter<SkillItem, SkillItemBinding>(context) {

    /**
     * Copies the item's title and content into the row's two text views each time a row is bound.
     */
    override fun bindItem(viewBinding: SkillItemBinding, data: SkillItem) {
        viewBinding.titleText.setText(data.title)
        viewBinding.contentText.setText(data.content)
    }


    /**
     * Passes false for attachToRoot, so the list attaches the row itself.
     */
    override fun createBinding(parent: ViewGroup, viewType: Int): SkillItemBinding {
        return SkillItemBinding.inflate(LayoutInflater.from(context), parent, false)
    }

}
