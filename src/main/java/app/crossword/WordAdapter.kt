/*
 * Shows each string in a word item. When an item is tapped, its string goes to the adapter's
 * clickListener, if one is set.
 */
package app.crossword

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.WordItemBinding
import app.dialog.base.BaseListAdapter

/**
 * Adapter that shows words and passes a clicked word to the click listener.
 */
class WordAdapter(context: Context) : BaseListAdapter<String, WordItemBinding>(context) {

    override fun createBinding(parent: ViewGroup, viewType: Int): WordItemBinding {
        return WordItemBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun bindItem(viewBinding: WordItemBinding, data: String) {
        viewBinding.wordText.text = data
        // The listener is set again on every bind and captures that bind's data, so a reused view
        // reports the word it now shows.
        viewBinding.wordRoot.setOnClickListener {
            clickListener?.accept(data)
        }
    }
}
