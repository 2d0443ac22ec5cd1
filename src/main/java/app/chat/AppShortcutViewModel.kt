/*
 * Keeps a state flow of ChatSummary entries that starts with one entry for the app's own icon and
 * name, and grows it by publishing a new list on each addEntry call.
 */
package app.chat

import android.app.Application
import app.dialog.base.ResourceViewModel
import app.dialog.base.AppResources
import app.util3.StringDecoder
import ads.feed.Formatting as TextBuilder
import kotlinx.coroutines.flow.MutableStateFlow

class AppShortcutViewModel(application: Application) : ResourceViewModel(application) {
	val entries = MutableStateFlow<MutableList<ChatSummary>>(mutableListOf(ChatSummary(AppResources.drawableIds.appIcon, getApplication<Application>().resources.getString(AppResources.stringIds.appName), StringDecoder.decode("",""))))

	fun addEntry(appNameResId:Int,appIconResId:Int){
		val name = getApplication<Application>().resources.getString(appNameResId)
		// A new list is built and assigned instead of adding to the current one in place, so the
		// flow sees a different value and emits it.
		entries.value = (entries.value + ChatSummary(appIconResId, name, TextBuilder.create(name).append(StringDecoder.decode("","")).toString())).toMutableList()
	}
}
