/*
 * Opens a PictureSelector image picker when a WebView page asks for a file, and passes page titles
 * on to an optional WebPageListener. onShowFileChooser builds a one-item picker with the camera
 * off and sets the global image engine. It then hands the WebView's callback to
 * FileChooserCallback, which answers with the picked item's path as a Uri, or with null on cancel.
 */
package app.web

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import app.imageloader.ImageLoaderImpl
import app.webpage.WebPageListener
import com.luck.picture.lib.PictureSelectionModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import webagent.WebChromeClient2

class FileChooserChromeClient(private val listener: WebPageListener? = null, private val activity: FragmentActivity) :
    WebChromeClient2() {


    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        listener?.onTitleChanged(title)
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean {
        val selection = PictureSelectionModel(PictureSelector.create(activity), 1)
        // imageEngine is a static field on PictureSelectionConfig, so this assignment affects
        // every picker opened later, not only this one.
        PictureSelectionConfig.imageEngine = ImageLoaderImpl()
        selection.setMaxSelectNum(1).apply {
            selectionConfig.isCamera = false
            forResult(FileChooserCallback(filePathCallback))
        }
        // Returning true tells the WebView this client handles the request, so FileChooserCallback
        // must answer the callback later.
        return true
    }

    private class FileChooserCallback(private val callback: ValueCallback<Array<Uri>>?) :
        OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>?) {
            // Only the first item is used, which fits the limit of one set above; its path string
            // becomes the one-element Uri array the WebView expects.
            result?.get(0)?.let {
                callback?.onReceiveValue(arrayOf(Uri.parse(it.path)))
            }
        }

        // The WebView waits for an answer before it opens another chooser
        override fun onCancel() {
            callback?.onReceiveValue(null)
        }
    }
}
