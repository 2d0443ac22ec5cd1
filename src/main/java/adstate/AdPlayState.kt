package adstate

/**
 * Whether the last reward video played to its reward. The reward sessions of the ad platforms set it
 * when they start loading (false) and when the platform grants the reward (true).
 */
object AdPlayState {
    @Volatile
    private var finishPlayAD = false

    @JvmStatic
    fun isFinishPlayAD(): Boolean = finishPlayAD

    @JvmStatic
    fun setFinishPlayAD(finished: Boolean) {
        finishPlayAD = finished
    }
}
