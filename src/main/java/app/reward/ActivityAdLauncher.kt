/*
 * Configuring an activity wraps the wallet's coin value in a Coin and posts it on the
 * service-located event bus, keyed by Coin's class name.
 */
package app.reward

import app.dialog.base.ActivityConfigurer
import androidx.fragment.app.FragmentActivity
import eventbus.EventBus
import eventbus.ServiceLocator

class ActivityAdLauncher(private val walletState: WalletState) : ActivityConfigurer {
    override fun configure(activity: FragmentActivity) {
        val coin = Coin(walletState.coin)
        ServiceLocator.TrackerHolder.getService(EventBus::class.java)
            .post(Coin::class.java.name, coin, 0L)
    }
}
