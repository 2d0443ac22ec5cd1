package effects

import android.media.MediaPlayer
import app.util2.AppContextHolder

/**
 * Sound-effect player of a screen: plays one raw sound at a time (looping when asked), pauses
 * with the screen, resumes, and lets the player go when the screen ends.
 */
class AdController {
    private var player: MediaPlayer? = null
    private var paused = false

    fun play(rawResId: Int, loop: Int) {
        release()
        val context = AppContextHolder.appContext ?: return
        player = MediaPlayer.create(context, rawResId)?.apply {
            isLooping = loop != 0
            start()
        }
    }

    fun start(rawResId: Int, loop: Int) = play(rawResId, loop)
    fun playSound(rawResId: Int, loop: Int) = play(rawResId, loop)
    fun show(rawResId: Int, loop: Int) = play(rawResId, loop)

    /** Plays the raw sound named [rawName] (nothing when the app has no such sound). */
    fun showSlot(rawName: String, loop: Int) {
        val context = AppContextHolder.appContext ?: return
        val rawResId = context.resources.getIdentifier(rawName, "raw", context.packageName)
        if (rawResId != 0) play(rawResId, loop)
    }

    fun show(rawName: String, loop: Int) = showSlot(rawName, loop)

    fun pause() {
        val current = player ?: return
        if (current.isPlaying) {
            current.pause()
            paused = true
        }
    }

    fun resume() {
        if (paused) {
            player?.start()
            paused = false
        }
    }

    fun release() {
        player?.release()
        player = null
        paused = false
    }

    fun destroy() = release()
}
