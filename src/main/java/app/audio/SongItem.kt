/*
 * Holds one song's display and playback fields; only mp3Url and isPlaying are mutable.
 */
package app.audio

data class SongItem(
    val title: String,
    val time: String,
    val btnText: String,
    val bgImg: String,
    var mp3Url: String,
    val num: String,
    val index: Int,
    var isPlaying: Boolean = false
)
