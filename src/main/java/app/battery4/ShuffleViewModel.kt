/*
 * Holds the fixed question-and-answer pairs that ShuffleFragment steps through. They are built
 * once in the constructor and kept for as long as this ViewModel lives.
 */
package app.battery4

import android.app.Application
import app.dialog.base.ResourceViewModel
import app.util3.StringDecoder

class ShuffleViewModel(application: Application) : ResourceViewModel(application) {

    /**
     * Thirteen pairs, reordered at random once by shuffled(), which returns a new read-only List.
     * The order then stays the same until the ViewModel is recreated, so fragments in the same
     * activity repeat it.
     */
    val items = arrayListOf(
        QuestionAnswer(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        QuestionAnswer(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        QuestionAnswer(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        QuestionAnswer(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        QuestionAnswer(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        QuestionAnswer(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        QuestionAnswer(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        QuestionAnswer(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        QuestionAnswer(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        QuestionAnswer(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        QuestionAnswer(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        QuestionAnswer(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        QuestionAnswer(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
    ).shuffled()
}
