package app.chat

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.chat.db.MessageDbProvider
import app.dialog.base.ResourceViewModel
import app.util3.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kvstore.KeyValueStore

/**
 * View model of a chat ([ItemListActivity]) over the `group_message` table: the messages read so
 * far, each next message as it arrives (following `next`), and a grabbed red packet's new type.
 */
class ItemListViewModel(application: Application) : ResourceViewModel(application) {

    // Messages up to the group's last read one
    val itemsFlow = MutableStateFlow<List<GroupMessage>?>(null)

    // The message that arrived last
    val itemFlow = MutableStateFlow<GroupMessage?>(null)

    // (position, type) of a message whose type changed
    val rangeFlow = MutableStateFlow<Pair<Int, Int>?>(null)

    private val positionKey = StringDecoder.decode("", "")

    fun load(groupType: Int, title: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val key = positionKey + groupType
            var position = KeyValueStore.get().getInt(key, 1)
            val messages = MessageDbProvider.dao.findUpToId(position)
            itemsFlow.value = messages
            var next = messages.lastOrNull()?.next
            while (next != null && next > position) {
                delay(MESSAGE_INTERVAL_MS)
                val message = MessageDbProvider.dao.findById(next).firstOrNull() ?: break
                itemFlow.value = message
                position = next
                KeyValueStore.get().putInt(key, position)
                next = message.next
            }
        }
    }

    fun claimReward(messageId: Int, position: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            MessageDbProvider.dao.markRpType(messageId)
            rangeFlow.value = position to GRABBED_TYPE
        }
    }

    companion object {
        // Type of a red packet already grabbed (group_message.type, set by markRpType)
        const val GRABBED_TYPE = 6
        const val MESSAGE_INTERVAL_MS = 2000L
    }
}
