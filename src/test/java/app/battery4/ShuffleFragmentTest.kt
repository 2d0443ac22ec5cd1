/*
 * Checks ShuffleFragment's card flow with a two-card deck. The first question shows first, the
 * answer appears on request, and moving on shows the next question with the answer cleared. The
 * deck is replaced in the activity-scoped ShuffleViewModel before the fragment is added, and the
 * assertions show that the fragment reads those cards.
 */
package app.battery4

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.tencent.mmkv.MMKV
import kvstore.KeyValueStore
import kvstore.MmkvStore
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ShuffleFragmentTest {

    @Test
    fun showsAnswerOnRequestAndMovesToTheNextCard() {
        val app = RuntimeEnvironment.getApplication()
        // KeyValueStore is given an MMKV store before the view model or the fragment is created.
        MMKV.initialize(app, app.filesDir.path)
        KeyValueStore.setStore(MmkvStore(MMKV.mmkvWithID("shuffle", MMKV.MULTI_PROCESS_MODE)))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        // items is cast to MutableList and refilled in place, so the view model keeps the same
        // list object with the test's two cards.
        val cards = ViewModelProvider(activity)[ShuffleViewModel::class.java].items as MutableList<QuestionAnswer>
        cards.clear()
        cards.add(QuestionAnswer("first question", "first answer"))
        cards.add(QuestionAnswer("second question", "second answer"))

        val fragment = ShuffleFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Lets the fragment's posted work run before the binding is read.
        ShadowLooper.idleMainLooper()
        val binding = fragment.binding

        assertEquals("first question", binding.questionView.text.toString())
        binding.showAnswerView.performClick()
        assertEquals("first answer", binding.answerView.text.toString())
        binding.nextQuestionView.performClick()
        assertEquals("second question", binding.questionView.text.toString())
        // Moving to the next card clears the previous answer's text.
        assertEquals("", binding.answerView.text.toString())
    }
}
