package app.quiz

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.dialog.base.ResourceViewModel
import app.quiz.db.QaDatabaseLoader
import app.quiz.db.QuestionAnswer
import app.util3.StringDecoder
import kvstore.KeyValueStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel for the question-answer quiz screen.
 *
 * Configuration is exposed as StateFlow so the UI can bind declaratively.
 * Also persists user pass counts.
 */
class QaViewModel(application: Application) : ResourceViewModel(application) {

    private val quizKey: Int = 472

    /**
     * Active quiz configuration. Null until set.
     */
    val configState: MutableStateFlow<QaConfig?> = MutableStateFlow(null)

    val passCountState: MutableStateFlow<Int> = MutableStateFlow(0)

    /**
     * Current question to display. Loaded by [loadQuestion].
     */
    val currentQuestion: MutableStateFlow<QuestionAnswer?> = MutableStateFlow(null)

    private val prefKey = StringDecoder.decode("", "")
    var passCount: Int = KeyValueStore.getInstance().getInt(prefKey, 1)
        private set

    /**
     * Applies a configuration to the ViewModel and publishes the current pass count.
     */
    fun applyConfig(config: QaConfig) {
        configState.value = config
        passCountState.value = passCount
    }

    /**
     * Loads the current question from the database.
     */
    fun loadQuestion() {
        viewModelScope.launch(Dispatchers.IO) {
           val result = QaDatabaseLoader.dao.findById(passCount)
            if (result.isNotEmpty()) {
                currentQuestion.value = result[0]
            }
        }
    }

    /**
     * Increments the pass count and saves it.
     */
    fun advancePass() {
        passCount++
        KeyValueStore.getInstance().putInt(prefKey, passCount)
        passCountState.value = passCount
        // Load the next question when pass count advances
        loadQuestion()
    }
}
