/*
 * Plays one lesson's audio track on a screen that shows its title, a rounded cover image and a
 * progress bar. The track is parsed lazily from an intent extra. initViews loads the cover, wires
 * the play button and starts asynchronous preparation of the MediaPlayer. onPrepared sets the
 * `prepared` flag and builds the progress timer, so the button can only start playback after that
 * callback. Timer ticks drive the progress view, and onPause and onDestroy pause or release both
 * the player and the timer.
 */
package app.home

import app.util.ToastHelper
import android.graphics.Color
import android.media.AudioManager
import android.media.MediaPlayer
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.timer.CountDownTimerImpl
import androidx.core.timer.OnTimerListener
import app.dialog.base.AppResources
import app.dialog.base.BaseDialogActivity
import app.util3.StringDecoder
import databinding.PlayerBinding
import imageloader.ImageLoaders
import imagerequest.ImageRequest
import imagetransform.RoundedCornersTransform
import app.logging.LogManager as Logger
import app.helper.ActivityHelper
import app.util.appinfo.AppGlobals

class PlayerActivity : BaseDialogActivity(),
  MediaPlayer.OnPreparedListener,
  MediaPlayer.OnErrorListener,
  MediaPlayer.OnCompletionListener,
  MediaPlayer.OnInfoListener,
  MediaPlayer.OnBufferingUpdateListener,
  OnTimerListener {

  /**
   * Parsed once, on first access, from a string extra of the launching intent; it can be null, so
   * every use goes through ?. with a fallback.
   */
  private val trackLazy: LessonItem? by lazy {
    parseTask(intent.getStringExtra(StringDecoder.decode("", "")))
  }

  val track: LessonItem?
    get() = trackLazy

  /**
   * Created on first access in initViews; registers this activity for the prepared, error,
   * completion and info callbacks and routes output to the music stream.
   */
  val mediaPlayer: MediaPlayer by lazy {
    MediaPlayer().apply {
      setOnPreparedListener(this@PlayerActivity)
      setOnErrorListener(this@PlayerActivity)
      setOnCompletionListener(this@PlayerActivity)
      setOnInfoListener(this@PlayerActivity)
      setAudioStreamType(AudioManager.STREAM_MUSIC)
    }
  }

  /**
   * Stays null until onPrepared, so the ?. calls in the click handler and onPause do nothing
   * before then.
   */
  private var progressTimer: CountDownTimerImpl? = null
  /**
   * Gates the button's start branch, because MediaPlayer.start is only valid once preparation has
   * finished.
   */
  private var prepared = false

  override val screenName: String get() = StringDecoder.decode("", "")

  private val bindingLazy: PlayerBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    PlayerBinding.inflate(layoutInflater)
  }

  private val viewModelLazy: PlayerViewModel by viewModels()
  override fun initViews() {
    ActivityHelper.setStatusBar(this, Color.WHITE, true)
    val params = binding.includeLabel.layoutParams as ConstraintLayout.LayoutParams
    // Moves the label down by the status bar height so it sits below the status bar.
    params.setMargins(0, ActivityHelper.getStatusBarHeight(this), 0, 0)
    binding.includeLabel.apply {
      reset()
      setText(track?.title ?: StringDecoder.decode("", ""))
    }

    // Load the cover image with equally rounded corners
    val coverImage = binding.coverImage
    val imageUrl = track?.imageUrl
    val imageLoader = ImageLoaders.imageLoader(coverImage.context)
    val requestBuilder = ImageRequest.Builder(coverImage.context)
    requestBuilder.data = imageUrl
    val targetBuilder = requestBuilder.target(coverImage)
    val cornerRadius = resources.getDimension(AppResources.DimenIds.cornerRadius)
    targetBuilder.transformations(RoundedCornersTransform(cornerRadius, cornerRadius, cornerRadius, cornerRadius))
    imageLoader.enqueue(targetBuilder.build())

    binding.titleText.text = track?.title ?: StringDecoder.decode("", "")
    binding.playButton.setOnClickListener {
      // Pauses if playing, otherwise starts when prepared; before preparation it only shows a
      // toast and logs.
      if (mediaPlayer.isPlaying) {
        mediaPlayer.pause()
        progressTimer?.pause()
        binding.playButton.setImageResource(AppGlobals.Drawables.ic_play)
      } else if (prepared) {
        mediaPlayer.start()
        progressTimer?.start()
        binding.playButton.setImageResource(AppGlobals.Drawables.ic_pause)
      } else {
        ToastHelper.showToast(StringDecoder.decode("", ""))
        Logger.log(StringDecoder.decode("", ""))
      }
    }
    // reset puts the player into the idle state that setDataSource requires; prepareAsync returns
    // at once and onPrepared follows later.
    mediaPlayer.reset()
    mediaPlayer.setDataSource(track?.audioUrl)
    mediaPlayer.prepareAsync()
    Logger.log(StringDecoder.decode("", "") + track?.audioUrl)
  }

  override val binding: PlayerBinding get() = bindingLazy

  override val presenter: PlayerViewModel get() = viewModelLazy

  override fun onPrepared(mp: MediaPlayer) {
    Logger.log(StringDecoder.decode("", "") + mp.duration)
    prepared = true
    // The bar's max is the duration in milliseconds, so progress values share that scale.
    binding.progressView.max = mp.duration
    progressTimer = CountDownTimerImpl(mp.duration.toLong(), 200).apply {
      setOnTimerListener(this@PlayerActivity)
    }
  }

  override fun onTick(millisUntilFinished: Long) {
    // Elapsed time is duration minus remaining: for a 60000 ms track with 45000 ms left, progress
    // is 15000.
    binding.progressView.progress = mediaPlayer.duration - millisUntilFinished.toInt()
  }

  override fun onFinish() {

  }

  override fun onCancel() {

  }

  override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
    Logger.log(StringDecoder.decode("", "") + what + "," + extra)
    // Returning false makes MediaPlayer then call onCompletion, which resets the button icon.
    return false
  }

  override fun onCompletion(mp: MediaPlayer?) {
    binding.playButton.setImageResource(AppGlobals.Drawables.ic_play)
  }

  override fun onInfo(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
    Logger.log(StringDecoder.decode("", "") + what + "," + extra)
    return false
  }

  override fun onBufferingUpdate(mp: MediaPlayer?, percent: Int) {}

  override fun onPause() {
    super.onPause()
    // Only a playing player is paused, which keeps the prepared state so the button can resume.
    if (mediaPlayer.isPlaying) {
      mediaPlayer.pause()
      progressTimer?.pause()
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // Both objects are released together because neither is used after the activity is gone.
    mediaPlayer.release()
    progressTimer?.release()
  }
}
