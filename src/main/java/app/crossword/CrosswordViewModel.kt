/*
 * Keeps the crossword screen's state in state flows and saves progress in a key-value store.
 * setCrosswordConfig stores the config and loads the page and group counters saved for the current
 * hour. loadPuzzle uses the config's passTimes to mark milestones, or 5 when no config is set. It
 * fills gridCells, definition and hintWords from the database on the IO dispatcher. moveNext and
 * resetProgress change the counters and write them back, so a new view model restores them.
 */
package app.crossword

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.dao.DatabaseLoader
import app.dialog.base.ResourceViewModel
import Prefs2.KeyValueStore2
import app.protocol.TimeHelper
import app.util2.startOfHour
import app.util3.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel for the Crossword screen.
 * Handles current crossword config, page/group positions, and other UI state.
 */
class CrosswordViewModel(application: Application) : ResourceViewModel(application) {
    // Single source of truth for the current crossword config
    val crosswordConfig = MutableStateFlow<TimesInfo?>(null)

    // position and completion
    val pageCounter = MutableStateFlow(0)
    val groupCounter = MutableStateFlow(0)
    val definition = MutableStateFlow<Pair<String, String>?>(null)

    val hintWords = MutableStateFlow<MutableList<String>?>(null)

    val gridCells = MutableStateFlow<List<LevelReward>?>(null)

    private val pageSize = 10

    private val groupSize = 10

    private val pageCounterKey = StringDecoder.decode("", "")

    private val groupCounterKey = StringDecoder.decode("", "")

    private val hintWordsKey = StringDecoder.decode("", "")

    private val cursorKey = StringDecoder.decode("", "")

    /**
     * Read once when the view model is built, starting at 1. Only moveNext changes it. It is
     * stored without a time prefix, so unlike the counters it carries over between hours.
     */
    var currentNumber = Prefs2.KeyValueStore2.get().getInt(hintWordsKey, 1)
        private set

    private val debounceMs = 300

    // Upper bound of the random numbers drawn for hint words
    private val maxNumber = 2500


    fun setCrosswordConfig(crosswordConfig: TimesInfo) {
        this.crosswordConfig.value = crosswordConfig
        // Both counter keys start with startOfHour of the server time. Another hour gives another
        // key, which falls back to the default of 10.
        pageCounter.value = Prefs2.KeyValueStore2.get().getInt(startOfHour(TimeHelper.currentServerTime()).toString() + pageCounterKey, pageSize)
        groupCounter.value = Prefs2.KeyValueStore2.get().getInt(startOfHour(TimeHelper.currentServerTime()).toString() + groupCounterKey, groupSize)
    }

    // Builds the ten cells of the block holding the current number, its definition and four random hint words
    fun loadPuzzle() {
        viewModelScope.launch(Dispatchers.IO) {
            // Rounds up to the end of the block of ten. For 23: 23/10 = 2, plus 1 for the
            // remainder, times 10 gives 30, so the cells are 21..30. For 20 the remainder is 0, so
            // the cells are 11..20.
            val statuses = ((currentNumber / 10 + if (currentNumber % 10 == 0) 0 else 1) * 10).let {
                (it - 9..it).map { current ->
                    LevelReward(current, if (current > currentNumber) {
                        LevelReward.Status.UNANSWERED
                    } else if (current == currentNumber) {
                        LevelReward.Status.CURRENT
                    } else {
                        LevelReward.Status.ANSWERED
                    }, isMilestone = current % (crosswordConfig.value?.passTimes ?: 5) == 0)
                }
            }
            gridCells.value = statuses
            val idiomList = DatabaseLoader.idiomDao.getIdiomById(currentNumber)
            if (idiomList.isNotEmpty()) {
                definition.value = idiomList[0].firstWord to idiomList[0].secondWord
            }
            // shuffled().take(4) picks four different ids. Any id with no word is dropped, so the
            // list can have fewer than four entries.
            val result = (1..maxNumber).shuffled().take(4).mapNotNull { number ->
                val idiomList = DatabaseLoader.wordDao.getWordById(number)
                if (idiomList.isNotEmpty()) idiomList[0] else null
            }
            hintWords.value = result.toMutableList()
        }
    }

    /**
     * Moves to the next number and uses up one page. The number and the hour-keyed page counter
     * are both saved, so the next loadPuzzle and later launches see them.
     */
    fun moveNext() {
        currentNumber++
        pageCounter.value--
        Prefs2.KeyValueStore2.get().putInt(startOfHour(TimeHelper.currentServerTime()).toString() + pageCounterKey, pageCounter.value)
        Prefs2.KeyValueStore2.get().putInt(hintWordsKey, currentNumber)
    }

    /**
     * Uses up one group and refills the page counter to 10, then saves both under the current
     * hour's keys.
     */
    fun resetProgress() {
        groupCounter.value--
        pageCounter.value = 10
        Prefs2.KeyValueStore2.get().putInt(startOfHour(TimeHelper.currentServerTime()).toString() + pageCounterKey, pageCounter.value)
        Prefs2.KeyValueStore2.get().putInt(startOfHour(TimeHelper.currentServerTime()).toString() + groupCounterKey, groupCounter.value)
    }
}
