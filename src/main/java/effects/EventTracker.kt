package effects

/**
 * One-shot sound effects (a wrong answer, a completed page), played through one shared player.
 */
object EventTracker {
    private val player = AdController()

    fun trigger(rawResId: Int) = player.play(rawResId, 0)

    fun playSound(rawResId: Int) = trigger(rawResId)
}
