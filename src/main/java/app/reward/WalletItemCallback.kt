/*
 * Passes back one wallet item, which may be null for implementations to handle.
 */
package app.reward

/** 钱包项回调 */
interface WalletItemCallback {
        fun onWalletItem(walletItemData: WalletItemData?)
    }
