/*
 * Reads a task asset as UTF-8 text, parses it with parseTaskList and publishes the resulting list
 * through tasksState.
 */
package app.home

import android.app.Application
import app.assets.loadAsset
import app.dialog.base.ResourceViewModel
import app.util3.StringDecoder
import kotlinx.coroutines.flow.MutableStateFlow

class AwardViewModel(application: Application) : ResourceViewModel(application) {
    /**
     * Stays null until loadTasks runs, and is null again if parsing fails or the array is absent.
     */
    val tasksState = MutableStateFlow<List<LessonItem?>?>(null)

    fun loadTasks() {
        tasksState.value = parseTaskList(
            String(
                loadAsset(getApplication(), StringDecoder.decode("", "")),
                Charsets.UTF_8
            )
        )?.tasks
    }
}
