/*
 * Holds a task screen's state: a finished flag and a percentage progress read from an Intent, and
 * keeps the shared user info's task gold in step with coin events. Two coroutines started in
 * viewModelScope subscribe to the event bus: Coins events add their coinNum to task gold and Coin
 * events subtract it.
 */
package CalsaBex

import android.app.Application
import android.content.Intent

import androidx.lifecycle.viewModelScope

import app.dialog.base.ResourceViewModel
import app.dialog2.UserRepository
import app.reward.Coin
import app.reward.task.Coins
import app.util3.StringDecoder

import eventbus.EventBus
import eventbus.ServiceLocator

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class TaskGoldViewModel(application: Application) : ResourceViewModel(application) {

    /** 任务是否完成 */
    val finished = MutableStateFlow(false)
    /** 任务进度（0 ~ 100） */
    val progress = MutableStateFlow(0)
    /** 奖励显示所用的进度 */
    val reward get() = progress


    init {
        // 监听金币变化
        viewModelScope.launch {
            ServiceLocator.get(EventBus::class.java)
                .subscribe(Coins::class.java.name, false) { event: Coins ->
                    UserRepository.userInfoFlow.value?.let {
                        // Runs only when user info is non-null; a rebuilt copy replaces the flow
                        // value so collectors receive a new object.
                        UserRepository.userInfoFlow.value = it.toBuilder()
                            .setTaskGold(it.taskGold + event.coinNum)
                            .build()
                    }
                }
        }
        viewModelScope.launch {
            ServiceLocator.get(EventBus::class.java)
                .subscribe(Coin::class.java.name, false) { event: Coin ->
                    UserRepository.userInfoFlow.value?.let {
                        UserRepository.userInfoFlow.value = it.toBuilder()
                            .setTaskGold(it.taskGold - event.coinNum)
                            .build()
                    }
                }
        }
    }


    /** 从Intent更新数据 */
    fun updateFromIntent(intent: Intent) {
        val state = intent.getIntExtra(StringDecoder.decode("", ""), -1)
        // Only states 2 and 5 count as finished; a missing extra reads as -1, so not finished.
        finished.value = state == 2 || state == 5

        val current = intent.getIntExtra(StringDecoder.decode("", ""), -1)
        val total = intent.getIntExtra(StringDecoder.decode("", ""), -1)
        // Multiplying before the float division keeps the fraction: current 3 of total 4 gives
        // 300f / 4 = 75.
        progress.value = ((current * 100).toFloat() / total).toInt()
    }

}
