/*
 * An implementation loads a URL's image into an ImageView in four ways and pauses or resumes
 * loading per Context. Only loadResized, resume and pause accept nulls, so callers of the other
 * loads must pass non-null values.
 */
package adapter

import android.content.Context
import android.widget.ImageView

/**
 * 图片加载引擎：文件选择器通过它把图片（原图、缩放、缩略、圆角）画进 ImageView，
 * 并随页面暂停、恢复加载。实现见 app.imageloader.ImageLoaderImpl。
 */
interface BatteryListAdapter {
    fun load(context: Context, url: String, imageView: ImageView)

    fun loadResized(context: Context?, imageView: ImageView?, url: String?, maxWidth: Int, maxHeight: Int)

    fun loadThumbnail(context: Context, url: String, imageView: ImageView)

    fun loadRounded(context: Context, url: String, imageView: ImageView)

    fun resume(context: Context?)

    fun pause(context: Context?)
}
