package app.splash

import app.dialog.base.AppSettingsRepository
import app.dialog.base.NoviceRewardConfig

// The splash dialogs read the novice reward system as AppSettingsRepository.rewardSystem, and in it the
// shown novice reward (coins) and the coins-per-yuan rate under several names.
val AppSettingsRepository.rewardSystem: NoviceRewardConfig get() = getRewardSystem()

val NoviceRewardConfig.coins: Int get() = noviceRewardShow
val NoviceRewardConfig.current: Int get() = noviceRewardShow
val NoviceRewardConfig.count: Int get() = noviceRewardShow
val NoviceRewardConfig.earnedCoins: Int get() = noviceRewardShow
val NoviceRewardConfig.amount: Int get() = noviceRewardShow
val NoviceRewardConfig.points: Int get() = noviceRewardShow

val NoviceRewardConfig.coinTarget: Int get() = tokenRate
val NoviceRewardConfig.required: Int get() = tokenRate
val NoviceRewardConfig.goalCoins: Int get() = tokenRate
val NoviceRewardConfig.multiplier: Int get() = tokenRate
val NoviceRewardConfig.pointsPerUnit: Int get() = tokenRate
val NoviceRewardConfig.rate: Int get() = tokenRate
