/*
 * Holds a fixed list of decoded words and exposes it both as a plain read-only list and as a
 * mutable state flow seeded with that list.
 */
package app.reward

import android.app.Application
import app.dialog.base.ResourceViewModel
import app.util3.StringDecoder
import kotlinx.coroutines.flow.MutableStateFlow

class WordListViewModel(application: Application) : ResourceViewModel(application) {

    private val wordsLazy = lazy {
        listOf(
            StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "")
        )
    }


    /**
     * The lazy delegate decodes the list once and returns the same list on every later read.
     */
    val words: List<String> by wordsLazy
    /**
     * Building this flow reads words, so the decoding runs while the view model is constructed.
     * Later values set on the flow leave words unchanged.
     */
    val wordsFlow = MutableStateFlow(words)
}
