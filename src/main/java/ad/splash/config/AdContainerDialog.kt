/*
 * Shows ads in a title-less dialog whose layout fills the window, with one container FrameLayout
 * holding a single ad view at a time.
 */
package ad.splash.config

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import app.R

class AdContainerDialog(context: Context) : Dialog(context) {

    /**
     * Looked up lazily, so it must first be read after onCreate has set the content view; the !!
     * throws if the layout has no container.
     */
    val frameContainer:FrameLayout by lazy{ findViewById<FrameLayout>(R.id.container)!! }

    fun setAdView(view: View) {
        // Clearing first keeps exactly one ad view inside the container.
        frameContainer.removeAllViews()
        frameContainer.addView(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 这句一定要放在前面
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.atsdk_splash_dialog);
        window?.setLayout(-1, -1)
    }

}
