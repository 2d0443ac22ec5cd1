package settings

import app.dialog.base.AppSettingsRepository
import app.dialog.base.NoviceRewardConfig
import app.reward.task.TaskManagerImpl

/** The reward settings WalletManager.withdraw reads: coins per cash unit (the local task manager's weight) and the coin config. */
object RewardSettings {
    class ExchangeConfig(val rate: Float)

    fun exchangeConfig(): ExchangeConfig = ExchangeConfig(TaskManagerImpl.getLocalManager().weight)

    fun goldConfig(): NoviceRewardConfig = AppSettingsRepository.getRewardSystem()
}
