/*
 * Callback with a single onReward hook that takes no data and returns nothing.
 */
package app.ads3

interface RewardListener {
    fun onReward()
}
