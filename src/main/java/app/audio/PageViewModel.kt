/*
 * Holds a page list read from a bundled asset and a loading flag set from incoming intents, both
 * exposed as state flows.
 */
package app.audio

import app.assets.loadAsset
import app.dialog.base.ResourceViewModel
import app.util3.StringDecoder

import android.app.Application
import android.content.Intent

import kotlinx.coroutines.flow.MutableStateFlow

class PageViewModel(application: Application) : ResourceViewModel(application) {
    val pages = MutableStateFlow<List<SongItem?>?>(null)
    val loading = MutableStateFlow(false)

    fun loadPages() {
        val bytes = loadAsset(getApplication(), StringDecoder.decode("", ""))
        // Runs on the caller's thread; unparsable text sets pages to null.
        pages.value = parseList(String(bytes, Charsets.UTF_8))?.items
    }

    fun handleIntent(intent: Intent) {
        // Actions 2 and 5 put the page into the loading state
        val action = intent.getIntExtra(StringDecoder.decode("", ""), -1)
        // A missing extra reads as -1, so any other action clears the flag.
        loading.value = action == 2 || action == 5
    }
}
