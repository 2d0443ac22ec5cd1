/*
 * A list adapter that binds song rows (cover image, title, time, play and select buttons) and
 * drives one shared MediaPlayer to preview tracks. Row state lives in playingPosition,
 * selectedPosition and each item's isPlaying flag, with -1 meaning no row. A play tap resets the
 * player and prepares it asynchronously; onPrepared then marks the row playing and starts it,
 * while onError and onCompletion clear it again. Partial refreshes pass payload 1 to redraw only
 * the play icon and 2 to redraw only the select label. release2 frees the player when the owner is
 * done with the list.
 */
package app.audio

import DashboardLayoutBindings.HashUtil
import app.util.ToastHelper
import app.dialog.base.AppResources
import app.dialog.base.BaseListAdapter
import app.util3.StringDecoder
import imageloader.ImageLoaders
import imagerequest.ErrorResult
import imagerequest.ImageRequest
import imagerequest.SuccessResult
import imagetransform.RoundedCornersTransformation

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.graphics.drawable.toBitmap
import androidx.palette.graphics.Palette
import androidx.palette.graphics.Target

class AudioPreviewAdapter(context: Context) :
    BaseListAdapter<SongItem?, HashUtil>(context),
    MediaPlayer.OnPreparedListener,
    MediaPlayer.OnErrorListener,
    MediaPlayer.OnCompletionListener,
    MediaPlayer.OnInfoListener,
    MediaPlayer.OnBufferingUpdateListener {

    /**
     * Index of the row whose track is loading or playing, or -1. playTrack sets it before
     * preparation finishes so onPrepared knows which row to mark.
     */
    var playingPosition = -1
    /**
     * Index of the chosen row, or -1. It is compared with items.indexOf, so with duplicate items
     * only the first match counts as selected.
     */
    var selectedPosition = -1

    override fun bindItem(viewBinding: HashUtil, data: SongItem?) {

        val view = viewBinding.bgImage
        val imageLoader = ImageLoaders.imageLoader(view.context)
        val builder = ImageRequest.Builder(view.context)
        builder.data = data?.bgImg
        val targetBuilder = builder.target(view)
        val radius = context.resources.getDimension(AppResources.dimen.corner_radius)
        targetBuilder.transformations(RoundedCornersTransformation(radius, radius, radius, radius))
        targetBuilder.listener = object : ImageRequest.Listener {
            override fun onError(request: ImageRequest, result: ErrorResult) {
            }

            override fun onCancel(request: ImageRequest) {
            }

            override fun onStart(request: ImageRequest) {
            }

            override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                // Tint the select button with the first swatch the cover image provides
                val palette = Palette.Builder(result.drawable.toBitmap()).generate()
                // Swatches are tried from light vibrant down to dark muted, and the first non-null
                // rgb wins. If none exists, 0 is used, which as an ARGB colour is fully
                // transparent.
                val tmpText = palette.getSwatchForTarget(Target.LIGHT_VIBRANT)?.rgb
                    ?: palette.getSwatchForTarget(Target.VIBRANT)?.rgb
                    ?: palette.getSwatchForTarget(Target.DARK_VIBRANT)?.rgb
                    ?: palette.getSwatchForTarget(Target.LIGHT_MUTED)?.rgb
                    ?: palette.getSwatchForTarget(Target.MUTED)?.rgb
                    ?: palette.getSwatchForTarget(Target.DARK_MUTED)?.rgb

                viewBinding.selectButton.setTextColor(tmpText ?: 0)
            }
        }
        // The load runs asynchronously, so onSuccess may tint the button after the rest of the row
        // is bound.
        imageLoader.enqueue(targetBuilder.build())

        // With selectedPosition 3, the item at index 3 gets the decoded label and every other row
        // shows its own btnText.
        viewBinding.selectButton.text =
            if (selectedPosition == items.indexOf(data)) StringDecoder.decode("", "") else data?.btnText

        viewBinding.playButton.setImageResource(if (data?.isPlaying == true) R.drawable.ic_pause else R.drawable.ic_play)
        viewBinding.titleText.text = data?.title
        viewBinding.timeText.text = data?.time

        viewBinding.playButton.setOnClickListener {
            playTrack(data, it)
        }

        viewBinding.selectButton.setOnClickListener {
            toggleSelection(data, it)
        }
    }

    /**
     * Only payloads[0] is read. Payload 1 swaps the play icon and payload 2 resets the select
     * label, so the cover image is not reloaded.
     */
    override fun onBindItem(viewBinding: HashUtil, data: SongItem?, payloads: MutableList<Any>) {
        if (payloads[0] == 1)
            viewBinding.playButton.setImageResource(if (data?.isPlaying == true) R.drawable.ic_pause else R.drawable.ic_play)
        else if (payloads[0] == 2) {
            viewBinding.selectButton.text =
                if (selectedPosition == items.indexOf(data)) StringDecoder.decode("", "") else data?.btnText
        }
    }

    private fun playTrack(item: SongItem?, @Suppress("UNUSED_PARAMETER") view: View) {
        // The row that is playing shows the pause icon: a tap pauses it
        if (item?.isPlaying == true) {
            // Pausing keeps playingPosition. A later tap on the same row finds isPlaying false and
            // takes the path below, which prepares the track again from the start.
            player.pause()
            item.isPlaying = false
            notifyItemChanged(playingPosition, 1)
            return
        }
        // Clears the previous row's icon before switching tracks.
        if (playingPosition >= 0) {
            items[playingPosition]?.isPlaying = false
            notifyItemChanged(playingPosition, 1)
        }
        playingPosition = items.indexOf(item)
        // The player must be reset before setDataSource can be called on one that was already
        // used.
        player.reset()
        player.setDataSource(item?.mp3Url)
        // This returns immediately; the row only switches to the pause icon once onPrepared runs.
        player.prepareAsync()
    }

    private fun toggleSelection(item: SongItem?, @Suppress("UNUSED_PARAMETER") view: View) {
        // The old index is kept so its row can be redrawn after the selection changes.
        val tmp = selectedPosition
        // Tapping another row moves the selection and refreshes both rows; tapping the selected
        // row clears it to -1.
        if (items.indexOf(item) != tmp) {
            selectedPosition = items.indexOf(item)
            notifyItemChanged(selectedPosition, 2)
            if (tmp >= 0)
                notifyItemChanged(tmp, 2)
            ToastHelper.toast(StringDecoder.decode("", ""))
        } else {
            selectedPosition = -1
            notifyItemChanged(tmp, 2)
            ToastHelper.toast(StringDecoder.decode("", ""))
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): HashUtil {
        return HashUtil.inflate(LayoutInflater.from(context), parent, false)
    }

    /**
     * The player is created on first access and reports every event except buffering to this
     * adapter.
     */
    val player: MediaPlayer by lazy {
        MediaPlayer().apply {
            setOnPreparedListener(this@AudioPreviewAdapter)
            setOnErrorListener(this@AudioPreviewAdapter)
            setOnCompletionListener(this@AudioPreviewAdapter)
            setOnInfoListener(this@AudioPreviewAdapter)
            setAudioStreamType(AudioManager.STREAM_MUSIC)
        }
    }

    override fun onPrepared(mp: MediaPlayer) {
        if (playingPosition >= 0) {
            items[playingPosition]?.isPlaying = true
            notifyItemChanged(playingPosition, 1)
        }
        mp.start()
    }

    /**
     * Returning false makes MediaPlayer also call onCompletion, which repeats the same reset.
     */
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        if (playingPosition >= 0) {
            items[playingPosition]?.isPlaying = false
            notifyItemChanged(playingPosition, 1)
        }
        playingPosition = -1
        return false
    }

    override fun onBufferingUpdate(mp: MediaPlayer?, percent: Int) {
    }

    override fun onCompletion(mp: MediaPlayer?) {
        if (playingPosition >= 0) {
            items[playingPosition]?.isPlaying = false
            notifyItemChanged(playingPosition, 1)
        }
        playingPosition = -1
    }

    override fun onInfo(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        return false
    }

    /**
     * Does nothing when no row is selected. playingPosition becomes -1, so onPrepared leaves every
     * row icon unchanged while the selected track plays.
     */
    fun playSelected() {
        if (selectedPosition >= 0) {
            if (playingPosition >= 0) {
                items[playingPosition]?.isPlaying = false
                notifyItemChanged(playingPosition, 1)
            }
            playingPosition = -1
            player.reset()
            player.setDataSource(items[selectedPosition]?.mp3Url)
            player.prepareAsync()
        }
    }

    /**
     * A released MediaPlayer cannot be used again, and the lazy property keeps returning that same
     * instance.
     */
    fun release2() {
        player.release()
    }
}
