package app.reward

// One wallet tier (coin, remain, additional task status) that the files name in several ways:
// all of them are CoinProgress.
typealias WalletItem = CoinProgress
typealias WalletItemData = CoinProgress
typealias WalletCoin = CoinProgress
typealias WalletEntry = CoinProgress
typealias WalletConfig = CoinProgress
typealias CoinEntry = CoinProgress
typealias WalletState = CoinProgress
