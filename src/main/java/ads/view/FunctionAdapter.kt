/*
 * Fills each row of a list from a FunctionItem by setting its icon, an optional adornment, its
 * title, its description and its card colour. A tap on any row passes that item's alias to the
 * listener, if there is one.
 */
package ads.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.FunctionItemBinding
import app.dialog.base.BaseListAdapter
import app.util2.setGoneIfPresent
import app.util2.setVisibleIfPresent

class FunctionAdapter(
    context: Context,
    private val functionClickListener: OnFunctionClickListener?
) : BaseListAdapter<FunctionItem, FunctionItemBinding>(context) {

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int
    ): FunctionItemBinding {
        return FunctionItemBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun bindItem(viewBinding: FunctionItemBinding, data: FunctionItem) {

        viewBinding.icon.setImageResource(data.funcIconRes)

        // An adornment resource of 0 means none. Both branches set the visibility, so the result
        // never depends on what the view showed before.
        if (data.funcAdornRes == 0) {
            viewBinding.adorn.setGoneIfPresent()
        } else {
            viewBinding.adorn.setVisibleIfPresent()
            viewBinding.adorn.setImageResource(data.funcAdornRes)
        }

        viewBinding.title.setText(data.funcTitle)
        viewBinding.description.setText(data.funcDesc)
        viewBinding.card.setCardBackgroundColor(data.bgColor)

        viewBinding.root.setOnClickListener {
            // With a null listener, a tap on the row does nothing.
            functionClickListener?.onFunctionSelected(data.funcAlias)
        }
    }
}
