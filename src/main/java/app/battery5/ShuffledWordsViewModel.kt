/*
 * Builds one list of nineteen decoded strings in random order when the view model is created, and
 * keeps that order for as long as the instance lives.
 */
package app.battery5

import android.app.Application
import app.dialog.base.ResourceViewModel
import app.util3.StringDecoder as Strings

class ShuffledWordsViewModel(application: Application) : ResourceViewModel(application) {
    /**
     * The order is fixed once at construction, so every read of words on this instance sees the
     * same order. shuffled() returns a new read-only List rather than the ArrayList, so callers
     * cannot add or remove entries.
     */
    val words = arrayListOf(
        Strings.decode("", ""),
        Strings.decode("", ""),
        Strings.decode("", ""),
        Strings.decode("", ""),
        Strings.decode("", ""),
        Strings.decode("", ""),
        Strings.decode("", ""),
        Strings.decode("", ""),
        Strings.decode("", ""),
        Strings.decode("", ""),
        Strings.decode("", ""),
        Strings.decode("", ""),
        Strings.decode("", ""),
        Strings.decode("", ""),
        Strings.decode("", ""),
        Strings.decode("", ""),
        Strings.decode("", ""),
        Strings.decode("", ""),
        Strings.decode("", "")
    ).shuffled()
}
